// Part of the backend stand-in (stubs/server): balance, ledger, bank cards, withdrawals, pay password, payments, deposit.
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The user record holds balance, salt, payPassword (MD5 of the 6 digits) and cashDeposit.
 * Tables: "ledger" (every balance change, as BalanceDetailBean rows), "bankCards" {uid,
 * settleAcctNm, bankCardName, bankCardNum}, "withdrawals" {uid, bankName, bankAccount,
 * withdrawCash, status (0 in process), createTime}, "payments" {uid, channel, amount, orderCode,
 * title, status "unpaid"}: a payment is only opened here; it stays unpaid (no pay provider
 * confirms it), so the result queries answer "not paid".
 * Pay requests carry cipherText = AES(JSON, the session's secretStr) and encryptedChecksum =
 * RSA(sha1(sha1(login password MD5) + salt)).
 */
final class WalletApi extends Api {

    WalletApi(State st, Crypto crypto) {
        super(st, crypto);
    }

    @Override
    void routes(Map<String, Handler> m) {
        m.put("lianjiaaccount/bankCardModule/addCard", this::addCard);
        m.put("elandlordsvr/bankCardModule/viewCardList1", this::cards);
        m.put("lianjiaaccount/weixin/app/pay2", this::wechatPay);
        m.put("lianjiaaccount/appPay/pay", this::aliRecharge);
        m.put("lianjiaaccount/appPay/withdraw", this::aliWithdraw);
        m.put("cydetecCHome/pay/checkPayPassword", this::checkPayPassword);
        m.put("cydetecCHome/pay/queryPayPassword", this::payPasswordExists);
        m.put("cydetecCHome/pay/updatePayPassword", this::updatePayPassword);
        m.put("cydetecCHome/androidForeman/getForemanIncomeInfo", this::income);
        m.put("cydetecCHome/androidForeman/queryWithdrawDeposit", this::withdrawals);
        m.put("cydetecCHome/androidForeman/insertWithdrawDeposit", r -> withdraw(r, r.i("uid"), r.str("bankName"), r.str("bankAccount")));
        m.put("cydetecCHome/androidForeman/queryBankCardList", this::cardsByUid);
        m.put("cydetecCHome/androidForeman/deleteBankCard", this::deleteCard);
        m.put("cydetecCHome/androidForeman/getOrderBonusInfo", this::bonus);
        m.put("cydetecCHome/androidForeman/balance", this::balance);
        m.put("lianjiaaccount/bankCardModule/queryAccountDetails", this::ledger);
        m.put("lianjiaaccount/appPay/settlementWages", this::payWages);
        m.put("lianjiaaccount/appPay/aliPayForeman", this::aliPayWages);
        m.put("lianjiaaccount/androidMember/insertWithdrawDeposit", r -> withdraw(r, r.i("uid"), r.str("bankName"), r.str("bankAccount")));
        m.put("cydetecCHome/androidForeman/paymentCashDepositByBalance", this::depositFromBalance);
        m.put("cydetecCHome/androidForeman/cashDeposit", this::deposit);
        m.put("appPay/aliPayForeman", this::aliPayDeposit);
        m.put("cydetecCHome/androidForeman/insertBankCard", this::insertBankCard);
        m.put("lianjiaaccount/bankCardModule/bankName", this::bankName);
        m.put("lianjiaaccount/androidMember/queryMemberBalanceByUid", this::wallet);
        m.put("elandlordsvr/unionpay/query", r -> payResult(st.first("payments", "orderCode", r.str("orderCode"))));
        m.put("lianjiaaccount/weixin/query", this::wechatResult);
    }

    /**
     * Changes the user's balance, writes a ledger row and a deal message (titled source). The ledger
     * row's actionType is the operation the detail list names (转账, 提现; no 充值 lands here, payments
     * staying unpaid) and its source is via (the card, 支付宝); else they are 收入/支出 and source.
     */
    static void move(State st, JsonObject u, double delta, String source, String remark, String counterpart,
            String operation, String via) {
        double balance = Math.round((J.d(u, "balance") + delta) * 100) / 100.0;
        J.put(u, "balance", balance);
        String action = delta >= 0 ? "收入" : "支出";
        // The ledger amount is signed: the detail list shows "+" only before income.
        st.insert("ledger", J.o("uid", J.i(u, "id"), "actionType", operation == null ? action : operation, "changesAmount", delta,
                "balance", balance, "source", via == null ? source : via, "remark", remark, "truename", counterpart,
                "createTime", State.now()));
        MessageApi.post(st, J.i(u, "id"), MessageApi.DEAL, source, remark, "actionType", action, "changesAmount", Math.abs(delta),
                "balance", balance, "balanceChangeType", source, "truename", counterpart);
    }

    private boolean checksumOk(JsonObject u, String encryptedChecksum) {
        try {
            String sum = crypto.rsaDecrypt(encryptedChecksum);
            return sum.equals(Crypto.sha1(Crypto.sha1(J.s(u, "password")) + J.s(u, "salt")));
        } catch (Exception e) {
            return false;
        }
    }

    /** The AES cipherText of the request, opened with its session's secretStr, or null. */
    private JsonObject opened(Req r) {
        String secret = st.secrets.get(r.s("rememberToken"));
        if (secret == null) {
            return null;
        }
        try {
            return new JsonParser().parse(Crypto.aesDecrypt(r.str("cipherText"), secret)).getAsJsonObject();
        } catch (Exception e) {
            return null;
        }
    }

    private static String card(JsonObject c, String k) {
        return J.s(c, k) == null ? "" : J.s(c, k);
    }

    private JsonElement addCard(Req r) {
        JsonObject u = caller(r);
        if (u == null) {
            return fail(NOT_LOGGED_IN);
        }
        String num = r.str("bankCardNum").replace(" ", "");
        if (num.length() < 12) {
            return fail("请输入正确的银行卡号");
        }
        if (st.first("bankCards", "uid", J.i(u, "id"), "bankCardNum", num) != null) {
            return fail("该银行卡已绑定");
        }
        st.insert("bankCards", J.o("uid", J.i(u, "id"), "settleAcctNm", r.str("settleAcctNm"),
                "bankCardName", r.str("bankCardName"), "bankCardNum", num, "createTime", State.now()));
        return ok();
    }

    private JsonElement insertBankCard(Req r) {
        if (st.user(r.l("uid")) == null) {
            return fail("用户不存在");
        }
        st.insert("bankCards", J.o("uid", r.i("uid"), "settleAcctNm", r.str("name"), "bankCardName", r.str("bankName"),
                "bankCardNum", r.str("bankAccount"), "createTime", State.now()));
        return ok();
    }

    private JsonElement cards(Req r) {
        JsonObject u = caller(r);
        if (u == null) {
            return fail(NOT_LOGGED_IN);
        }
        List<JsonObject> l = page(st.where("bankCards", "uid", J.i(u, "id")), r.i("pageNum", 1), r.i("pageSize", PAGE_SIZE));
        return ok(J.o("bankCardList", copies(l)));
    }

    /** Both field sets the two unused clients name (bankName/bankAccount and bankCardName/bankCardNum). */
    private JsonElement cardsByUid(Req r) {
        JsonArray l = new JsonArray();
        for (JsonObject c : st.where("bankCards", "uid", r.i("uid"))) {
            JsonObject v = c.deepCopy();
            J.put(v, "bankName", card(c, "bankCardName"), "bankAccount", card(c, "bankCardNum"), "name", card(c, "settleAcctNm"));
            l.add(v);
        }
        return ok(J.o("list", l));
    }

    private JsonElement deleteCard(Req r) {
        JsonObject c = st.find("bankCards", r.i("id"));
        if (c == null) {
            return fail("银行卡不存在");
        }
        st.delete("bankCards", c);
        return ok();
    }

    /** The bank of a card number, by its first six digits (table "bankBins"). */
    private JsonElement bankName(Req r) {
        String num = r.str("cardNum").replace(" ", "");
        JsonObject bin = num.length() < 6 ? null : st.first("bankBins", "bin", num.substring(0, 6));
        return bin == null ? fail("无法识别该卡号") : ok(obj(J.s(bin, "bankName")));
    }

    /** Balance, the first bank card and the salt for pay checksums. */
    private JsonElement wallet(Req r) {
        JsonObject u = st.user(r.i("uid"));
        if (u == null) {
            return fail("用户不存在");
        }
        JsonObject data = J.o("balance", J.d(u, "balance"), "salt", J.s(u, "salt"), "cardId", 0);
        JsonObject c = st.first("bankCards", "uid", J.i(u, "id"));
        if (c != null) {
            J.put(data, "cardId", J.i(c, "id"), "bankCardNum", card(c, "bankCardNum"), "bankName", card(c, "bankCardName"));
        }
        return ok(data);
    }

    private JsonElement balance(Req r) {
        JsonObject u = st.user(r.l("uid"));
        return u == null ? fail("用户不存在") : ok(obj(J.o("balance", J.d(u, "balance"), "accountStatus", J.i(u, "accountStatus"))));
    }

    private JsonElement ledger(Req r) {
        JsonObject u = caller(r);
        if (u == null) {
            return fail(NOT_LOGGED_IN);
        }
        return ok(list(newestFirst(st.where("ledger", "uid", J.i(u, "id")))));
    }

    private JsonElement withdraw(Req r, int uid, String bankName, String account) {
        JsonObject u = st.user(uid);
        if (u == null) {
            return fail("用户不存在");
        }
        double cash = r.d("withdrawCash");
        if (cash <= 0) {
            return fail("请输入提现金额");
        }
        if (J.i(u, "accountStatus") == 4) {
            return fail("账号已冻结，不能提现");
        }
        if (cash > J.d(u, "balance")) {
            return fail("余额不足");
        }
        st.insert("withdrawals", J.o("uid", uid, "bankName", bankName, "bankAccount", account, "withdrawCash", cash,
                "status", 0, "createTime", State.now()));
        move(st, u, -cash, "提现", "提现到" + bankName, J.s(u, "truename"), "提现",
                bankName + "(" + account.substring(Math.max(0, account.length() - 4)) + ")");
        return ok();
    }

    /** Withdrawals by month: {monthTime, money, list:[{createTime (ms), status, withdrawCash}]}. */
    private JsonElement withdrawals(Req r) {
        Map<String, JsonObject> months = new LinkedHashMap<>();
        for (JsonObject w : newestFirst(st.where("withdrawals", "uid", r.i("uid")))) {
            String month = J.s(w, "createTime").substring(0, 7);
            JsonObject g = months.computeIfAbsent(month, k -> J.o("monthTime", k, "money", 0.0, "list", new JsonArray()));
            J.put(g, "money", J.d(g, "money") + J.d(w, "withdrawCash"));
            g.getAsJsonArray("list").add(J.o("createTime", millis(J.s(w, "createTime")), "status", J.i(w, "status"),
                    "withdrawCash", J.d(w, "withdrawCash")));
        }
        return ok(list(new ArrayList<>(months.values())));
    }

    /** Order income by month, from the ledger rows that name an order. */
    private JsonElement income(Req r) {
        Map<String, JsonObject> months = new LinkedHashMap<>();
        for (JsonObject e : newestFirst(st.where("ledger", "uid", r.i("uid"), "actionType", "收入"))) {
            JsonObject o = st.first("orders", "orderCode", J.s(e, "orderCode"));
            if (o == null) {
                continue;
            }
            String month = J.s(e, "createTime").substring(0, 7);
            JsonObject g = months.computeIfAbsent(month, k -> J.o("monthTime", k, "money", 0.0, "list", new JsonArray()));
            J.put(g, "money", J.d(g, "money") + J.d(e, "changesAmount"));
            g.getAsJsonArray("list").add(J.o("community", J.s(o, "community"), "communityDetail", J.s(o, "communityDetail"),
                    "operationMark", J.s(e, "source"), "contractCode", J.s(o, "orderCode"),
                    "amountReceivable", J.d(e, "changesAmount"), "payTime", millis(J.s(e, "createTime"))));
        }
        return ok(list(new ArrayList<>(months.values())));
    }

    /** Referral bonuses (table "bonuses" {uid, phone, bonus}). */
    private JsonElement bonus(Req r) {
        List<JsonObject> l = st.where("bonuses", "uid", r.i("uid"));
        double money = 0;
        for (JsonObject b : l) {
            money += J.d(b, "bonus");
        }
        return ok(obj(J.o("count", l.size(), "money", money, "list", copies(l))));
    }

    private JsonElement payPasswordExists(Req r) {
        JsonObject u = st.user(r.i("uid"));
        if (u == null) {
            return fail("用户不存在");
        }
        JsonObject o = ok();
        o.addProperty("msg", isEmpty(J.s(u, "payPassword")) ? "该用户暂无支付密码" : "该用户已有支付密码");
        return o;
    }

    private JsonElement checkPayPassword(Req r) {
        JsonObject u = st.user(r.i("uid"));
        if (u == null) {
            return fail("用户不存在");
        }
        if (isEmpty(J.s(u, "payPassword"))) {
            return fail("请先设置支付密码");
        }
        return J.eq(u, "payPassword", Crypto.md5(r.str("payPassword"))) ? ok() : fail("支付密码错误");
    }

    private JsonElement updatePayPassword(Req r) {
        JsonObject u = st.user(r.i("uid"));
        if (u == null) {
            return fail("用户不存在");
        }
        if (!r.str("payPassword").matches("\\d{6}")) {
            return fail("支付密码为6位数字");
        }
        J.put(u, "payPassword", Crypto.md5(r.str("payPassword")));
        return ok();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private JsonObject openPayment(int uid, String channel, double amount, String orderCode, String title, int type) {
        return st.insert("payments", J.o("uid", uid, "channel", channel, "amount", amount,
                "orderCode", isEmpty(orderCode) ? "P" + System.currentTimeMillis() : orderCode, "title", title, "type", type,
                "status", "unpaid", "createTime", State.now()));
    }

    /** The order string the Alipay SDK would be handed. */
    private static String aliOrder(JsonObject p) {
        // Unlike the order string Alipay's app pay takes, which holds out_trade_no, total_amount
        // and subject inside a biz_content JSON and carries sign and sign_type, this one lists
        // them as top-level fields with an app_id of "stub" and no signature.
        return "app_id=stub&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + J.s(p, "orderCode")
                + "&total_amount=" + J.d(p, "amount") + "&subject=" + J.s(p, "title");
    }

    private JsonElement wechatPay(Req r) {
        if (st.user(r.i("userId")) == null) {
            return fail("用户不存在");
        }
        if (r.d("amount") <= 0) {
            return fail("请输入金额");
        }
        JsonObject p = openPayment(r.i("userId"), "wechat", r.d("amount"), r.s("orderCode"), r.str("title"), r.i("type"));
        String nonce = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        // WeChat Pay's app-side sign is the upper-cased MD5 of the sorted appid, noncestr,
        // package, partnerid, prepayid and timestamp pairs plus the merchant key, and prepayid
        // comes from WeChat's unified order; here prepayid is built locally and the sign hashes
        // only orderCode, noncestr and timestamp.
        return ok(J.o("appid", "wxstub", "partnerid", "1000000001", "prepayid", "wx" + J.i(p, "id") + ts,
                "noncestr", nonce, "timestamp", ts, "package", "Sign=WXPay", "format", J.s(p, "orderCode"),
                "sign", Crypto.md5(J.s(p, "orderCode") + nonce + ts).toUpperCase()));
    }

    private JsonElement aliRecharge(Req r) {
        JsonObject u = caller(r);
        if (u == null) {
            return fail(NOT_LOGGED_IN);
        }
        JsonObject pay = opened(r);
        if (pay == null) {
            return fail("登录失效请重新登录");
        }
        if (J.d(pay, "amount") <= 0) {
            return fail("请输入金额");
        }
        JsonObject p = openPayment(J.i(u, "id"), "alipay", J.d(pay, "amount"), J.s(pay, "orderCode"), J.s(pay, "title"), J.i(pay, "type"));
        return ok(obj(aliOrder(p)));
    }

    private JsonElement payResult(JsonObject p) {
        if (p == null) {
            return fail("订单不存在");
        }
        return "paid".equals(J.s(p, "status")) ? ok(obj(J.s(p, "orderCode"))) : fail("支付未完成");
    }

    private JsonElement wechatResult(Req r) {
        List<JsonObject> l = newestFirst(st.where("payments", "uid", r.i("userId"), "channel", "wechat"));
        return payResult(l.isEmpty() ? null : l.get(0));
    }

    private JsonElement aliWithdraw(Req r) {
        JsonObject u = caller(r);
        if (u == null) {
            return fail(NOT_LOGGED_IN);
        }
        if (!checksumOk(u, r.str("encryptedChecksum"))) {
            return fail("校验失败，请重新登录");
        }
        JsonObject w = opened(r);
        if (w == null) {
            return fail("登录失效请重新登录");
        }
        double cash = J.d(w, "amount");
        if (cash <= 0 || cash > J.d(u, "balance")) {
            return fail(cash <= 0 ? "请输入提现金额" : "余额不足");
        }
        st.insert("withdrawals", J.o("uid", J.i(u, "id"), "bankName", "支付宝", "bankAccount", J.s(w, "payeeAccount"),
                "withdrawCash", cash, "status", 0, "createTime", State.now()));
        move(st, u, -cash, "提现", "提现到支付宝" + J.s(w, "payeeAccount"), J.s(w, "payeeRealName"), "提现", "支付宝");
        return ok();
    }

    /** Pays a worker from the balance (BalanceSalaryBean) and settles that much of his wages. */
    private JsonElement payWages(Req r) {
        JsonObject u = caller(r);
        if (u == null) {
            return fail(NOT_LOGGED_IN);
        }
        if (!checksumOk(u, r.str("encryptedChecksum"))) {
            return fail("校验失败，请重新登录");
        }
        JsonObject b = opened(r);
        if (b == null) {
            return fail("登录失效请重新登录");
        }
        double amount = J.d(b, "amount");
        if (amount <= 0) {
            return fail("请输入转账金额");
        }
        if (amount > J.d(u, "balance")) {
            return fail("余额不足");
        }
        int worker = J.i(b, "foremanId");
        String name = J.s(b, "foremanName");
        move(st, u, -amount, "工资转账", isEmpty(J.s(b, "remark")) ? "转账给" + name : J.s(b, "remark"), name, "转账", null);
        JsonObject w = st.user(worker);
        if (w != null) {
            move(st, w, amount, "工资收入", "来自" + J.s(u, "truename") + "的工资", J.s(u, "truename"), "转账", null);
        }
        st.insert("transfers", J.o("uid", J.i(u, "id"), "foremanId", worker, "actionType", "转账", "receiverName", name,
                "remark", isEmpty(J.s(b, "remark")) ? "工资转账" : J.s(b, "remark"), "changesAmount", amount, "createTime", State.now()));
        SalaryApi.settle(st, J.i(u, "id"), worker, name, J.s(b, "foremanPhone"), Math.min(amount, Math.max(0, SalaryApi.owed(st, J.i(u, "id"), worker))), 2);
        return ok();
    }

    /** Opens an Alipay payment of a worker's wages; it settles nothing until paid. */
    private JsonElement aliPayWages(Req r) {
        JsonObject u = caller(r);
        if (u == null) {
            return fail(NOT_LOGGED_IN);
        }
        if (!checksumOk(u, r.str("encryptedChecksum"))) {
            return fail("校验失败，请重新登录");
        }
        JsonObject b = opened(r);
        if (b == null || J.d(b, "amount") <= 0) {
            return fail(b == null ? "登录失效请重新登录" : "请输入转账金额");
        }
        JsonObject p = openPayment(J.i(u, "id"), "alipay", J.d(b, "amount"), null, "工资-" + J.s(b, "foremanName"), J.i(b, "type"));
        return ok(obj(aliOrder(p)));
    }

    /** GuaranteeBean: the deposit paid and what is still due of the required one. */
    private JsonElement deposit(Req r) {
        JsonObject u = st.user(r.l("uid"));
        if (u == null) {
            return fail("用户不存在");
        }
        double paid = J.d(u, "cashDeposit");
        return ok(obj(J.o("cashDeposit", paid, "cashDepositArreas", Math.max(0, st.setting("cashDepositRequired") - paid))));
    }

    private JsonElement depositFromBalance(Req r) {
        JsonObject u = st.user(r.l("uid"));
        if (u == null) {
            return fail("用户不存在");
        }
        double pay = r.d("payment");
        if (pay <= 0 || pay > J.d(u, "balance")) {
            return fail(pay <= 0 ? "请输入金额" : "余额不足");
        }
        move(st, u, -pay, "保证金", "余额缴纳保证金", J.s(u, "truename"), null, null);
        J.put(u, "cashDeposit", J.d(u, "cashDeposit") + pay);
        return ok();
    }

    private JsonElement aliPayDeposit(Req r) {
        if (st.user(r.l("uid")) == null) {
            return fail("用户不存在");
        }
        if (r.d("payment") <= 0) {
            return fail("请输入金额");
        }
        return ok(obj(aliOrder(openPayment(r.i("uid"), "alipay", r.d("payment"), null, "保证金", 0))));
    }

    static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (java.text.ParseException e) {
            return new Date().getTime();
        }
    }
}

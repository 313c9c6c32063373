// Part of the backend stand-in (stubs/server): log-in, tokens, SMS codes, passwords, account type, guide pages.
package stubserver;

import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The five log-in calls carry an RSA cipherText (JSON with a secretStr); their reply is
 * data.obj = AES(JSON of the user record, secretStr). SMS codes are issued into the state and,
 * as the app expects, returned in data.obj.
 */
final class AuthApi extends Api {

    /** The fields of the app's LoginNewResultData. */
    private static final String[] LOGIN_FIELDS = {"truename", "avatar", "id", "phone", "identification",
            "password", "rememberToken", "city", "weChat", "nickname", "name", "remark", "category", "type",
            "userCode", "teamAddress", "accountStatus", "mainAccountId"};

    private static final String BAD_CIPHER = "登录信息有误，请重新登录";

    AuthApi(State st, Crypto crypto) {
        super(st, crypto);
    }

    @Override
    void routes(Map<String, Handler> m) {
        m.put("lianjiauser/user/switchusertype", this::switchUserType);
        m.put("lianjiauser/user/findusertype", this::findUserType);
        m.put("lianjiauser/user/tokenlogin", this::tokenLogin);
        m.put("lianjiauser/secondlandlord/wechatlogin", this::wechatLogin);
        m.put("lianjiauser/getcode", r -> sendCode(r.str("phone"), false));
        m.put("lianjiauser/user/codelogin", this::codeLogin);
        m.put("lianjiauser/user/accountlogin", this::accountLogin);
        m.put("lianjiauser/public/queryGuidePage", this::guidePage);
        m.put("lianjiauser/public/insertCommentsAndFeedback", this::feedback);
        m.put("cydetecCHome/for/forRegist", this::register);
        m.put("cydetecCHome/for/forLogin", this::forLogin);
        m.put("cydetecCHome/for/getCoin", r -> sendCode(r.str("phone"), false));
        m.put("cydetecCHome/for/recover", this::recover);
        m.put("cydetecCHome/for/changePassword", this::changePassword);
        m.put("cydetecCHome/androidForeman/sendCodeById", this::sendCodeById);
        m.put("lianjiauser/secondlandlord/wechatbindphone", this::wechatBindPhone);
        m.put("elandlordsvr/androidRegister/getCodeInfo", r -> sendCode(r.str("phone"), true));
        m.put("cydetecCHome/for/changeFirstUse", this::changeFirstUse);
    }

    /** The decrypted RSA payload, or null when it was not made with this server's key. */
    private JsonObject plain(Req r) {
        try {
            return new JsonParser().parse(crypto.rsaDecrypt(r.str("cipherText"))).getAsJsonObject();
        } catch (Exception | Error e) {
            return null;
        }
    }

    /** Issues a token; data = {"obj": AES(user record)} under the request's secretStr, which the session keeps. */
    private JsonObject loginReply(JsonObject user, int isNewUuID, String secretStr) throws Exception {
        st.issueToken(user, secretStr);
        return ok(obj(Crypto.aesEncrypt(loginRecord(user, isNewUuID).toString(), secretStr)));
    }

    private JsonObject loginRecord(JsonObject user, int isNewUuID) {
        JsonObject rec = J.pick(user, LOGIN_FIELDS);
        rec.addProperty("isNewUuID", isNewUuID);
        return rec;
    }

    /** 0 when the device is the account's known one (or the first), 1 when it is another. */
    private int deviceCheck(JsonObject user, String uuId, boolean adopt) {
        String known = J.s(user, "uuId");
        if (known == null || known.isEmpty() || known.equals(uuId) || adopt) {
            J.put(user, "uuId", uuId);
            return 0;
        }
        return 1;
    }

    private JsonObject newUser(String phone) {
        JsonObject u = J.o("phone", phone, "truename", "", "name", "", "password", "", "accountStatus", 2,
                "userType", "0", "identification", 0, "category", 0, "type", 6, "mainAccountId", 0,
                "weChat", false, "balance", 0, "createTime", State.now());
        return st.insert("users", u);
    }

    private JsonElement accountLogin(Req r) throws Exception {
        JsonObject p = plain(r);
        if (p == null) {
            return fail(BAD_CIPHER);
        }
        JsonObject u = st.first("users", "phone", J.s(p, "phone"));
        if (u == null) {
            return fail("该手机号未注册");
        }
        if (!J.eq(u, "password", J.s(p, "password"))) {
            return fail("密码错误");
        }
        return loginReply(u, deviceCheck(u, J.s(p, "uuId"), false), J.s(p, "secretStr"));
    }

    private JsonElement codeLogin(Req r) throws Exception {
        JsonObject p = plain(r);
        if (p == null) {
            return fail(BAD_CIPHER);
        }
        String phone = J.s(p, "phone");
        if (!checkCode(phone, J.s(p, "code"))) {
            return fail("验证码错误");
        }
        JsonObject u = st.first("users", "phone", phone);
        if (u == null) {
            u = newUser(phone);
        }
        return loginReply(u, deviceCheck(u, J.s(p, "uuId"), true), J.s(p, "secretStr"));
    }

    private JsonElement tokenLogin(Req r) throws Exception {
        JsonObject p = plain(r);
        if (p == null) {
            return fail(BAD_CIPHER);
        }
        String token = J.s(p, "token");
        JsonObject u = st.userByToken(token);
        if (u == null) {
            return fail(NOT_LOGGED_IN);
        }
        // The token stays the same (it becomes the user's current one); the secretStr is the new one.
        J.put(u, "rememberToken", token);
        st.secrets.put(token, J.s(p, "secretStr"));
        return ok(obj(Crypto.aesEncrypt(loginRecord(u, 0).toString(), J.s(p, "secretStr"))));
    }

    private JsonElement wechatLogin(Req r) throws Exception {
        JsonObject p = plain(r);
        if (p == null) {
            return fail(BAD_CIPHER);
        }
        JsonObject u = st.first("users", "openId", J.s(p, "openId"));
        String secret = J.s(p, "secretStr");
        if (u == null) {
            // Not bound yet: the app opens the bind screen.
            return ok(obj(Crypto.aesEncrypt(J.o("isRegister", 0).toString(), secret)));
        }
        if (r.has("avatar")) {
            J.put(u, "avatar", r.s("avatar"));
        }
        int isNew = deviceCheck(u, J.s(p, "uuId"), false);
        st.issueToken(u, secret);
        JsonObject payload = J.o("user", loginRecord(u, isNew), "isRegister", 1, "isNewUuID", isNew);
        return ok(obj(Crypto.aesEncrypt(payload.toString(), secret)));
    }

    private JsonElement wechatBindPhone(Req r) throws Exception {
        JsonObject p = plain(r);
        if (p == null) {
            return fail(BAD_CIPHER);
        }
        String phone = J.s(p, "phone");
        if (!checkCode(phone, J.s(p, "code"))) {
            return fail("验证码错误");
        }
        JsonObject u = st.first("users", "phone", phone);
        if (u == null) {
            u = newUser(phone);
        }
        J.put(u, "openId", J.s(p, "openId"), "nickname", J.s(p, "nickname"), "weChat", true);
        if (r.has("avatar")) {
            J.put(u, "avatar", r.s("avatar"));
        }
        return loginReply(u, deviceCheck(u, J.s(p, "uuId"), true), J.s(p, "secretStr"));
    }

    /** Issues a 6-digit code to the phone; data.obj carries it (BaseResult, GetCodeBean, BaseBean). */
    private JsonElement sendCode(String phone, boolean beanMsg) {
        if (phone.length() != 11) {
            return fail("请输入正确的手机号");
        }
        String code = st.digits(6);
        st.smsCodes.put(phone, code);
        JsonObject o = ok(obj(code));
        o.addProperty("msg", beanMsg ? "验证码已发送" : "发送成功");
        return o;
    }

    private JsonElement sendCodeById(Req r) {
        JsonObject u = st.user(r.i("uid"));
        return u == null ? fail("用户不存在") : sendCode(J.s(u, "phone"), false);
    }

    private boolean checkCode(String phone, String code) {
        return code != null && code.equals(st.smsCodes.get(phone));
    }

    private JsonElement findUserType(Req r) {
        JsonObject u = st.user(r.i("uid"));
        if (u == null) {
            return fail("用户不存在");
        }
        String type = J.s(u, "userType");
        return ok(obj(type == null ? "0" : type));
    }

    private JsonElement switchUserType(Req r) {
        JsonObject u = st.user(r.i("uid"));
        if (u == null) {
            return fail("用户不存在");
        }
        J.put(u, "userType", r.str("userType"));
        return ok();
    }

    private JsonElement guidePage(Req r) {
        JsonObject data = list(r.has("appType") ? st.where("guides", "appType", r.i("appType")) : st.rows("guides"));
        return ok(data);
    }

    private JsonElement feedback(Req r) {
        if (!r.has("content")) {
            return fail("请输入反馈内容");
        }
        st.insert("feedback", J.o("uid", r.i("uid"), "content", r.s("content"), "source", r.i("source"),
                "createTime", State.now()));
        return ok();
    }

    private JsonElement register(Req r) {
        if (st.first("users", "phone", r.str("phone")) != null) {
            return fail("该手机号已注册");
        }
        JsonObject u = newUser(r.str("phone"));
        J.put(u, "password", Crypto.md5(r.str("password")), "city", r.s("city"), "teamAddress", r.s("teamAddress"),
                "longitude", r.d("longitude"), "latitude", r.d("latitude"), "truename", r.s("truename"));
        return ok();
    }

    /** Legacy log-in with a plain password: LoginBean {resultFlag, data:{obj:{...}}}. */
    private JsonElement forLogin(Req r) {
        JsonObject u = st.first("users", "phone", r.str("phone"));
        if (u == null || !J.eq(u, "password", Crypto.md5(r.str("password")))) {
            return fail("手机号或密码错误");
        }
        return ok(obj(J.pick(u, "id", "identification", "latitude", "longitude", "name", "phone", "photo",
                "teamAddress", "truename")));
    }

    private JsonElement recover(Req r) {
        JsonObject u = st.first("users", "phone", r.str("phone"));
        if (u == null) {
            return fail("该手机号未注册");
        }
        J.put(u, "password", Crypto.md5(r.str("password")));
        return ok();
    }

    private JsonElement changePassword(Req r) {
        JsonObject u = st.user(r.i("id"));
        if (u == null) {
            return fail("用户不存在");
        }
        J.put(u, "password", Crypto.md5(r.str("password")));
        return ok();
    }

    private JsonElement changeFirstUse(Req r) {
        JsonObject u = st.user(r.i("id"));
        if (u == null) {
            return fail("用户不存在");
        }
        J.put(u, "firstUse", 1);
        return ok("");
    }
}

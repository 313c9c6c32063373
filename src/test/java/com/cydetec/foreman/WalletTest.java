/*
 * Robolectric tests of the wallet screens that check each result against the server by calling its
 * endpoints directly through PersonalTest.ask. balance reads user 1's balance straight from the
 * server. The tests record it before acting and compare differences afterwards, because
 * withdrawals in earlier tests change the amount on the shared server. Cards and withdrawal
 * records that a test needs are created through ask before the UI is opened, and wallet opens the
 * balance screen from the personal page.
 */
package com.cydetec.foreman;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cydetec.foreman.biz_personal.activity.AddBankCardActivity;
import com.cydetec.foreman.biz_personal.activity.BalanceActivity;
import com.cydetec.foreman.biz_personal.activity.ConfirmPaymentActivity;
import com.cydetec.foreman.biz_personal.activity.ResultDetailActivity;
import com.cydetec.foreman.biz_personal.activity.SufWithdrawalActivity;
import com.cydetec.foreman.biz_personal.activity.TakeOutActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.cydetec.foreman.PersonalTest.ask;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet: balance, bank cards, withdrawal, recharge, transactions. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Query-string form of the saved login that the endpoint calls put before their own
     * parameters.
     */
    private static final String TOKEN = "rememberToken=seed-token-13800000000";

    @BeforeClass
    public static void startServer() {
        AppHost.freshServer();
    }

    @Test
    public void balanceShowsAndBankCardsAreAddedAndRemoved() {
        AppHost host = wallet();
        // The screen shows the balance as String.valueOf renders a double, so 1000 would read
        // "1000.0".
        assertTrue(host.texts().contains(String.valueOf(balance())));

        host.click(R.id.balance_toMybankLayout).click("+ 添加银行卡");
        assertEquals(AddBankCardActivity.class, host.top().getClass());
        host.type(R.id.card_name, "张建国").type(R.id.bank_card_name, "中国农业银行").type(R.id.card_number, "0228481234567890");
        assertFalse(host.view(R.id.bind_button).isEnabled());
        // The two card numbers differ only in the first digit, and only this one enables binding.
        host.type(R.id.card_number, "6228481234567890");
        assertTrue(host.view(R.id.bind_button).isEnabled());
        host.click(R.id.bind_button);
        // The card list shows each card by its last four digits.
        assertTrue(host.texts().toString(), host.texts().contains("7890"));

        RecyclerView cards = host.view(R.id.recyclerView);
        int count = cards.getAdapter().getItemCount();
        // This assumes every card row is laid out, because findViewHolderForAdapterPosition gives
        // null for a position that is not bound.
        for (int i = 0; i < count; i++) {
            android.view.View row = cards.findViewHolderForAdapterPosition(i).itemView;
            if ("7890".equals(((android.widget.TextView) row.findViewById(R.id.tvCardNum)).getText().toString())) {
                host.click(row.findViewById(R.id.unbind_button));
            }
        }
        assertEquals(count - 1, cards.getAdapter().getItemCount());
        // The server's own card list confirms the unbinding, not just the screen.
        assertFalse(ask("elandlordsvr/bankCardModule/viewCardList1", TOKEN).toString().contains("7890"));
    }

    @Test
    public void withdrawalToACardNeedsThePayPasswordAndLowersTheBalance() {
        // The card is added on the server first so that the withdrawal has a card to pick.
        ask("lianjiaaccount/bankCardModule/addCard", TOKEN + "&settleAcctNm=张建国&bankCardName=中国建设银行&bankCardNum=6217001234561111");
        double before = balance();
        AppHost host = wallet();
        host.click(R.id.balance_toTakeOutLayout);
        host.click(popup().getContentView().findViewById(R.id.rlBackCard));
        assertEquals(TakeOutActivity.class, host.top().getClass());

        host.click(R.id.takeOut_showBankDialogLayout);
        ListView list = host.view(R.id.bankSelect_list);
        // getView builds the row for position 0 to pass as the tapped view, which selects the
        // first card: the one added above, as the next assertion shows.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        host.settle();
        assertTrue(host.texts().contains("中国建设银行(1111)"));

        // One more than the balance trips the limit check before any password is asked.
        host.type(R.id.takeOut_balance, String.valueOf(before + 1)).click(R.id.takeOut_saveTv);
        assertTrue(host.texts().contains("提现金额不能大于余额"));
        host.click("确定");

        host.type(R.id.takeOut_balance, "100").click(R.id.takeOut_saveTv);
        host.type(R.id.pet_identity_verify, "111111").settle();
        assertTrue(host.texts().contains("您输入的密码错误，请重试"));
        // A wrong password leaves the balance as it was.
        assertEquals(before, balance(), 0.001);
        host.click("确定");

        host.click(R.id.takeOut_saveTv).type(R.id.pet_identity_verify, "123456").settle();
        assertEquals(ResultDetailActivity.class, host.top().getClass());
        // With the right password the balance drops by exactly the 100 withdrawn.
        assertEquals(before - 100, balance(), 0.001);
    }

    @Test
    public void withdrawalToAlipayLowersTheBalance() {
        double before = balance();
        AppHost host = wallet();
        host.click(R.id.balance_toTakeOutLayout);
        host.click(popup().getContentView().findViewById(R.id.rlAlipay)).click(R.id.tv_sure);
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());
        host.type(R.id.et_account, "zhang@example.com").type(R.id.et_name, "张建国").type(R.id.et_money, String.valueOf(before + 1))
                .click(R.id.tv_sure);
        assertEquals("提现金额不能大于可提现余额", ShadowToast.getTextOfLatestToast());

        // Granted only before the valid submit, which then reaches the success screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        host.type(R.id.et_money, "50").click(R.id.tv_sure);
        assertEquals(SufWithdrawalActivity.class, host.top().getClass());
        // The balance drops by exactly the 50 withdrawn.
        assertEquals(before - 50, balance(), 0.001);
    }

    @Test
    public void rechargeThroughAlipayOrWechatStaysUnpaid() {
        double before = balance();
        AppHost host = wallet().click(R.id.balance_toChargeRl).click(R.id.tv_charge);
        // Submitting with no amount only shows a toast.
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        host.type(R.id.et_charge, "200").click(R.id.tv_charge).click(R.id.zhi_container).click(R.id.tv_select_pay);
        assertEquals(ConfirmPaymentActivity.class, host.top().getClass());
        host.click(R.id.tv_confirm_payment);
        // The Alipay SDK cannot pay here: the payment ends unpaid.
        for (int i = 0; i < 100 && !String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("支付"); i++) {
            // Settles up to 100 times until a toast starting with the payment prefix appears.
            // String.valueOf turns a missing toast into "null", so the startsWith check never sees
            // null.
            host.settle();
        }
        assertTrue(ShadowToast.getTextOfLatestToast().matches("支付(取消|失败)"));
        // An unpaid recharge leaves the balance unchanged.
        assertEquals(before, balance(), 0.001);

        host = wallet().click(R.id.balance_toChargeRl);
        host.type(R.id.et_charge, "300").click(R.id.tv_charge).click(R.id.account_container).click(R.id.tv_select_pay);
        host.click(R.id.tv_confirm_payment);
        // The server's payment query for user 1 reports resultFlag false: the second payment route
        // was started but not paid.
        assertFalse(ask("lianjiaaccount/weixin/query", "userId=1").get("resultFlag").getAsBoolean());
        assertEquals(before, balance(), 0.001);
    }

    @Test
    public void transactionsAreListed() {
        ask("lianjiaaccount/bankCardModule/addCard", TOKEN + "&settleAcctNm=张建国&bankCardName=中国工商银行&bankCardNum=6222021234562222");
        // Records a withdrawal of 20 on the server, which the detail list shows as "-20.0" with
        // the bank name and the last four digits of the card.
        ask("cydetecCHome/androidForeman/insertWithdrawDeposit", "uid=1&bankName=中国工商银行&bankAccount=6222021234562222&withdrawCash=20");
        AppHost host = wallet().click(R.id.balance_toDetail);
        java.util.List<String> shown = host.texts();
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("提现", "提现-中国工商银行(2222)", "-20.0")));
    }

    static AppHost wallet() {
        // PersonalTest.me(1) gives the personal page for user 1, and the wallet entry there opens
        // the balance screen.
        AppHost host = PersonalTest.me(1).click("我的钱包");
        assertEquals(BalanceActivity.class, host.top().getClass());
        return host;
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static double balance() {
        // Reads data.balance from the server's JSON reply as a double for user 1, which is the
        // user whose login every test uses.
        return ask("lianjiaaccount/androidMember/queryMemberBalanceByUid", "uid=1").getAsJsonObject("data").get("balance").getAsDouble();
    }
}

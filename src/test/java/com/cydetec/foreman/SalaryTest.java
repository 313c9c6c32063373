/*
 * Exercises the salary screens under Robolectric: booking a worker's half day or piece work,
 * opening and deleting one entry, settling wages by hand, and paying a worker from the balance or
 * through Alipay. Each test enters through manager, which logs in with a seeded token and sets
 * account type 1 before it opens the salary screen. Checks read the screens, the latest toast or
 * popup window, and the stub server's state. call reaches that state by reflection on the server's
 * private state field and its where and user methods. The salary tabs are fragments in a
 * ViewPager; page and row find a tab's view and a worker's row in its RecyclerView.
 */
package com.cydetec.foreman;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.cydetec.foreman.biz_home.activity.SalaryCloseActivity;
import com.cydetec.foreman.biz_home.activity.SalaryHaveCloseDetailActivity;
import com.cydetec.foreman.biz_home.activity.SalaryManagerActivity;
import com.cydetec.foreman.biz_home.activity.SalaryToStayDetailActivity;
import com.cydetec.foreman.biz_home.activity.SettlementRecordsActivity;
import com.cydetec.foreman.biz_home.activity.SomeWorkersDetailActivity;
import com.cydetec.foreman.infrastructure.utils.SelectCalendar.ManHourBean;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Workers and salary: record work, one worker's bookkeeping, settling wages, paying from the balance or Alipay. */
@RunWith(RobolectricTestRunner.class)
public class SalaryTest {

    @BeforeClass
    public static void startServer() {
        // The server starts once for the class; rows and balance read its live state.
        AppHost.freshServer();
    }

    @Test
    public void recordWorkByHalfDayAndByQuantity() {
        AppHost host = manager();
        // owed is the number inside the full-width bracket of tv_money, the total shown on screen.
        double owed = owedOnScreen(host);
        // Save with no worker picked is refused first, then save with a worker but no time unit.
        host.click(R.id.btn_workpoints).click(R.id.tv_some_save);
        assertEquals("请选择要记账的工人", ShadowToast.getTextOfLatestToast());
        pickWorker(host, R.id.rl_some_workers, "文新花园周宅", "赵木工");
        host.click(R.id.tv_some_save);
        assertEquals("请选择输入单价", ShadowToast.getTextOfLatestToast());
        host.click(R.id.rl_some_time);
        // Half a day at 280 books 140, as both the list row and the owed total show.
        host.click(popup().findViewById(R.id.tv_salf_day)).type(R.id.et_some_money, "280").click(R.id.tv_some_save);
        assertEquals(SalaryManagerActivity.class, host.top().getClass());
        assertTrue(host.texts().containsAll(Arrays.asList("赵木工", "140.0", "半天工", "文新花园周宅")));
        assertEquals(owed + 140, owedOnScreen(host), 0.001);
        // Today's worker count on the calendar is kept to show that a second entry for the same
        // worker does not raise it.
        String workers = workersToday(host);

        // The right tab books work by quantity: a missing unit is refused, and so is confirming
        // the quantity dialog with no number.
        host.click(R.id.btn_workpoints).click(R.id.rbt_right);
        pickWorker(host, R.id.rl_all_workers, "文新花园周宅", "赵木工");
        host.type(R.id.et_all_money, "35").click(R.id.tv_all_save);
        assertEquals("请选择数量单位", ShadowToast.getTextOfLatestToast());
        host.click(R.id.rl_all_number_unit).click(R.id.btnRight);
        assertEquals("请输入正确的数量", ShadowToast.getTextOfLatestToast());
        ((AppCompatSpinner) host.view(R.id.asUnit)).setSelection(4);
        host.settle().type(R.id.et_number, "12").click(R.id.btnRight);
        assertEquals("420.0", text(host, R.id.tv_all_money));
        host.click(R.id.tv_all_save);
        // 560 is the 140 from the half day plus the 420.
        assertEquals(owed + 560, owedOnScreen(host), 0.001);
        assertEquals(workers, workersToday(host));
        // The last bookkeeping row of foreman 4 holds the quantity as a string, the unit, account
        // type 2 and the wage of 420.0.
        assertEquals("{\"quantity\":\"12\",\"unit\":\"项\",\"accountType\":2,\"totalWage\":420.0}",
                pick(last(rows("bookkeeping", "foremanId", 4)), "quantity", "unit", "accountType", "totalWage"));
    }

    @Test
    public void seeAWorkersEntryAndDeleteIt() {
        AppHost host = manager();
        recordDay(host, "李水电", "200");
        // The count is taken after the entry exists, so the delete must lower it by exactly one.
        int before = rows("bookkeeping", "foremanId", 2).size();
        // Tapping the entry's amount opens its detail; the first four texts are the title, the
        // delete action, the worker label and the name.
        host.click("200.0");
        assertEquals(SomeWorkersDetailActivity.class, host.top().getClass());
        assertEquals(Arrays.asList("点工明细", "删除", "工人", "李水电"), host.texts().subList(0, 4));
        assertTrue(host.texts().containsAll(Arrays.asList("一天工", "未来科技城刘宅", "200")));
        host.click("删除");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(SalaryManagerActivity.class, host.top().getClass());
        assertFalse(host.texts().contains("200.0"));
        assertEquals(before - 1, rows("bookkeeping", "foremanId", 2).size());
    }

    @Test
    public void settleWagesByHandAndSeeTheTabs() {
        AppHost host = manager();
        recordDay(host, "王泥工", "260");
        host.click(R.id.ll_salary_to_settled);
        // Page 0 is the to-settle tab; owed is this worker's pending amount there.
        View page = page(host, 0);
        double owed = Double.parseDouble(rowText(page, "王泥工", R.id.money));
        // The hand settle dialog refuses an empty amount, and then an amount one more than owed.
        host.click(row(page, "王泥工").findViewById(R.id.tv_account)).click(R.id.tv_hsc_add_ok);
        assertEquals("请填写手动结算金额", ShadowToast.getTextOfLatestToast());
        // Two seconds pass before each confirm tap, so the app's delay from the last try has run
        // out.
        later(host.type(R.id.et_money, String.valueOf(owed + 1)), 2).click(R.id.tv_hsc_add_ok);
        assertEquals("金额必须小于待结算金额", ShadowToast.getTextOfLatestToast());
        later(host.type(R.id.et_money, "500"), 2).click(R.id.tv_hsc_add_ok);
        // With 500 the confirmation states the new pending amount, owed minus 500, in Java's
        // double format; for example, owed 760.0 gives 260.0.
        assertTrue(host.texts().contains("手动结算500元后，该工人的待结算工资将变成" + (owed - 500) + "元哦"));
        host.click("确定");
        assertTrue(host.texts().contains("操作成功"));
        later(host, 1);
        // After a second the row shows the lower amount, and the server holds a settlement of 500
        // with type 1 for foreman 3.
        assertEquals(String.valueOf(owed - 500), rowText(page(host, 0), "王泥工", R.id.money));
        assertEquals("{\"settlementAmount\":500.0,\"settlementType\":1}",
                pick(last(rows("settlements", "foremanId", 3)), "settlementAmount", "settlementType"));

        // The row's item area opens the pending detail; the detail is finished and the host
        // settled to return to the tabs.
        host.click(row(page(host, 0), "王泥工").findViewById(R.id.item));
        assertEquals(SalaryToStayDetailActivity.class, host.top().getClass());
        assertTrue(host.texts().containsAll(Arrays.asList("王泥工", "(13800000002)", "260.0元", "一天工", "未来科技城刘宅")));
        host.top().finish();
        host.settle();

        // Tab 2 lists settled workers, and the detail of this worker shows the hand settlement of
        // 500.
        tab(host, 2);
        host.click(row(page(host, 2), "王泥工"));
        assertEquals(SalaryHaveCloseDetailActivity.class, host.top().getClass());
        assertTrue(host.texts().containsAll(Arrays.asList("手动结算", "500.0元")));
    }

    @Test
    public void payAWorkerFromTheBalance() {
        AppHost host = toPay("李水电");
        // The balance is read from the server before any try, so the failed tries can be shown to
        // leave it unchanged.
        double balance = balance();
        // An empty amount and a lone dot are each refused with a toast.
        host.type(R.id.et_charge, "").click(R.id.tv_sure);
        assertEquals("转账金额不能为空", ShadowToast.getTextOfLatestToast());
        host.type(R.id.et_charge, ".").click(R.id.tv_sure);
        assertEquals("转账金额格式不正确", ShadowToast.getTextOfLatestToast());
        // An amount one over the balance shows the no-balance note and hides the balance option,
        // and committing opens no transfer screen.
        host.type(R.id.et_charge, String.valueOf(balance + 1)).click(R.id.tv_sure);
        assertEquals(View.VISIBLE, popup().findViewById(R.id.tv_no_balabce).getVisibility());
        assertEquals(View.GONE, popup().findViewById(R.id.rb_balance).getVisibility());
        host.click(popup().findViewById(R.id.tvCommit)); // too little balance: no payment from it
        assertFalse(host.texts().contains("转账到李水电"));

        host.type(R.id.et_charge, "100").click(R.id.tv_sure);
        host.click(popup().findViewById(R.id.tvCommit));
        // Committing 100 opens the password screen, whose only texts are the payee line and the
        // amount.
        assertEquals(Arrays.asList("转账到李水电", "¥ 100.0"), host.texts());
        // A wrong password shows an error and leaves the server balance as it was.
        host.type(R.id.pet_identity_verify, "654321").settle();
        assertTrue(host.texts().contains("您输入的密码错误，请重试"));
        host.click("确定");
        assertEquals(balance, balance(), 0);

        // With the right password the pay screen closes, the balance drops by 100 and a settlement
        // of type 2 is stored.
        host.click(R.id.tv_sure);
        host.click(popup().findViewById(R.id.tvCommit)).type(R.id.pet_identity_verify, "123456").settle();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertFalse(host.top() instanceof SalaryCloseActivity);
        assertEquals(balance - 100, balance(), 0.001);
        assertEquals(2, last(rows("settlements", "foremanId", 2)).get("settlementType").getAsInt());

        host.click(row(page(host, 1), "李水电")).click(R.id.tv_sure);
        // Opening the pay popup again shows the new balance with a 元 suffix.
        assertEquals((balance - 100) + "元", ((TextView) popup().findViewById(R.id.tv_balance_money)).getText().toString());
        // After the popup is closed, the records screen lists the transfer.
        host.click(popup().findViewById(R.id.ivClose)).click("查看结算明细");
        assertEquals(SettlementRecordsActivity.class, host.top().getClass());
        assertTrue(host.texts().containsAll(Arrays.asList("转账-李水电", "100.0", "工资转账")));
    }

    @Test
    public void alipayPaymentEndsUnpaid() {
        AppHost host = toPay("王泥工");
        double balance = balance();
        // Counts every settlement row with no filter, to show that the failed payment adds none.
        int settlements = rows("settlements").size();
        host.type(R.id.et_charge, "50").click(R.id.tv_sure);
        host.click(popup().findViewById(R.id.rl_alipay));
        host.click(popup().findViewById(R.id.tvCommit));
        // Settles up to 100 times until a toast starting with 支付 appears; String.valueOf turns a
        // missing toast into the text "null", so startsWith never meets a null.
        for (int i = 0; i < 100 && !String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("支付"); i++) {
            host.settle();
        }
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // The latest Alipay payment on the server stays unpaid, the pay screen stays on top, and
        // neither the balance nor the settlements change.
        assertEquals("unpaid", last(rows("payments", "channel", "alipay")).get("status").getAsString());
        assertEquals(SalaryCloseActivity.class, host.top().getClass());
        assertEquals(balance, balance(), 0);
        assertEquals(settlements, rows("settlements").size());
    }

    private AppHost manager() {
        StartTest.logIn("seed-token-13800000000");
        // The account type is stored locally before launch, so the app starts with it.
        SettingsUtil.setAccountType("1");
        return new AppHost().launch().click(R.id.tvSalary);
    }

    /** The to-pay tab, and the pay screen of the worker. */
    private AppHost toPay(String worker) {
        // Tab 1 lists the workers to pay; tapping a worker's row must open the pay screen for that
        // name.
        AppHost host = manager().click(R.id.ll_salary_to_settled);
        tab(host, 1);
        host.click(row(page(host, 1), worker));
        assertEquals(SalaryCloseActivity.class, host.top().getClass());
        assertEquals(worker, text(host, R.id.tv_name));
        return host;
    }

    /** Books one full day of a worker of 未来科技城刘宅 today from the salary manager. */
    private static void recordDay(AppHost host, String worker, String price) {
        // No time unit is chosen here, so the screen's default applies; the detail screens later
        // show it as a full day.
        host.click(R.id.btn_workpoints);
        pickWorker(host, R.id.rl_some_workers, "未来科技城刘宅", worker);
        host.type(R.id.et_some_money, price).click(R.id.tv_some_save);
        assertEquals(SalaryManagerActivity.class, host.top().getClass());
    }

    private static void pickWorker(AppHost host, int row, String site, String worker) {
        // Opens the picker row, then taps the site and the worker by their visible texts.
        host.click(row);
        host.click(site);
        host.click(worker);
    }

    private static double owedOnScreen(AppHost host) {
        String t = text(host, R.id.tv_money);
        // Takes the number between the full-width opening bracket and the first 元; text missing
        // the 元 makes substring throw.
        return Double.parseDouble(t.substring(t.indexOf('（') + 1, t.indexOf('元')));
    }

    /** The 记工人数 the month calendar shows under today. */
    private static String workersToday(AppHost host) {
        // Scans the calendar adapter for today's item and builds its cell view to read the second
        // child's text; with no today the test fails.
        GridView days = host.view(R.id.calendar_day);
        for (int i = 0; i < days.getAdapter().getCount(); i++) {
            if (((ManHourBean) days.getAdapter().getItem(i)).isToday()) {
                return ((TextView) ((ViewGroup) days.getAdapter().getView(i, null, days)).getChildAt(1)).getText().toString();
            }
        }
        throw new AssertionError("no today in the calendar");
    }

    private static void tab(AppHost host, int index) {
        ((ViewPager) host.view(R.id.vp_amc_all_cases)).setCurrentItem(index);
        host.settle();
    }

    /** Lets this many seconds pass (the app's delays and double-tap guards). */
    private static AppHost later(AppHost host, int seconds) {
        // Moves the main looper's clock on by the given seconds, running work due in that time,
        // then settles the host.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        return host.settle();
    }

    private static String pick(JsonObject o, String... keys) {
        // Keeps only the named keys, in the given order, so the string compares reliably; a
        // missing key is added as JSON null.
        JsonObject p = new JsonObject();
        for (String k : keys) {
            p.add(k, o.get(k));
        }
        return p.toString();
    }

    private static String text(AppHost host, int id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    /** The view of the salary tab at this index. */
    private static View page(AppHost host, int index) {
        // The fragments are taken in the order the manager holds them, and that position is used
        // as the tab index.
        List<Fragment> fs = ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments();
        return fs.get(index).getView();
    }

    /** The row of the tab's list that names this worker. */
    private static View row(View page, String name) {
        // Only rows laid out as children of the RecyclerView are searched, so the worker must be
        // on screen.
        ViewGroup list = SiteTest.find(page, RecyclerView.class);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tvName);
            if (t != null && name.equals(t.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row of " + name);
    }

    private static String rowText(View page, String name, int id) {
        return ((TextView) row(page, name).findViewById(id)).getText().toString();
    }

    private static View popup() {
        // The content view of the latest popup window the shadowed application has seen.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static JsonObject last(List<JsonObject> l) {
        // Last element; an empty list throws.
        return l.get(l.size() - 1);
    }

    /** The foreman's balance on the server. */
    private static double balance() {
        // Calls the server state's user method for id 1 and reads its balance as a double.
        return ((JsonObject) call("user", new Class<?>[]{long.class}, 1L)).get("balance").getAsDouble();
    }

    /** The server's rows of a table with these key/value pairs (read only, as LoginTest reads). */
    @SuppressWarnings("unchecked")
    private static List<JsonObject> rows(String table, Object... kv) {
        // kv holds key and value pairs in turn, passed to where as one array.
        return (List<JsonObject>) call("where", new Class<?>[]{String.class, Object[].class}, table, kv);
    }

    private static Object call(String name, Class<?>[] types, Object... args) {
        try {
            // Reads the server's private state field and invokes its declared method by name and
            // exact parameter types. Any reflective failure, including an exception thrown inside
            // the method, becomes an IllegalStateException.
            Field f = StubServer.class.getDeclaredField("state");
            f.setAccessible(true);
            Object state = f.get(AppHost.server());
            java.lang.reflect.Method m = state.getClass().getDeclaredMethod(name, types);
            m.setAccessible(true);
            return m.invoke(state, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

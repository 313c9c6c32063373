/*
 * Robolectric tests drive the order screens through AppHost against one test server started for
 * the class, then read each order back from the server's detail endpoint to check what the screens
 * sent. Each test begins with orders(), which stores a saved login, launches the app and opens the
 * order pager from the fifth tab. page() turns the ViewPager to a state tab, and row() scrolls
 * that tab's ListView until a row shows a given address. Assertions combine toast text, the class
 * of the top activity and fields of the JSON returned by order(). Each test here checks a
 * different order id (2, 3, 4, 9).
 */
package com.cydetec.foreman;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cydetec.foreman.biz_order.activity.DelayReasonActivity;
import com.cydetec.foreman.biz_order.activity.FormalSetTimeActivity;
import com.cydetec.foreman.biz_order.activity.OrderListActivity;
import com.cydetec.foreman.biz_order.activity.OrderResultActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.widget.WheelView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Orders: the lists by state, grabbing, calling the client, appointment result, schedule and delay (the qualification prompt: OrderDetailTest). */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    /**
     * Runs once before all tests, so they share one server and its data: a change a test makes to
     * an order stays for the tests that follow.
     */
    @BeforeClass
    public static void startServer() {
        AppHost.freshServer();
    }

    @Test
    public void grabbedOrderShowsUnderToVisit() {
        AppHost host = orders();
        // Page 0 is the list of waiting orders; rows are found by their address text, never by
        // position.
        ListView waiting = page(host, 0, R.id.waitAccept_listView);
        View row = row(host, waiting, "杭州市拱墅区大关苑8幢601");
        assertTrue(texts(row).contains("接单"));
        host.click(row.findViewById(R.id.waitAccept_bottomType1Tv));
        assertEquals("抢单成功", ShadowToast.getTextOfLatestToast());
        // The row is looked up again after the grab instead of reusing the old view, so the check
        // reads the list as it is drawn now.
        assertTrue(texts(row(host, waiting, "杭州市拱墅区大关苑8幢601")).contains("联系业主"));
        // The server's stage for order 2 must have moved to 2 once the grab toast shows.
        assertEquals(2, order(2).get("stage").getAsInt());

        // A new launch builds the pager again, so page 1 lists the grabbed order as the server now
        // returns it.
        host = orders();
        List<String> shown = texts(row(host, page(host, 1, R.id.listView), "杭州市拱墅区大关苑8幢601"));
        assertTrue(shown.toString(), shown.contains("待预约") && shown.contains("预约结果"));
    }

    @Test
    public void contactingTheClientDialsEvenWithTheCallPermissionDenied() {
        AppHost host = orders();
        // Opens the contact action on the row, then confirms the dialog with its dial button.
        host.click(row(host, page(host, 1, R.id.listView), "杭州市滨江区星耀城2幢1201").findViewById(R.id.contact_client)).click("拨打");
        Activity ask = host.top();
        ShadowActivity.PermissionsRequest asked = shadowOf(ask).getLastRequestedPermission();
        // The pending permission request is answered by hand with a denial; the test expects the
        // dial intent to go out anyway.
        ask.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        host.settle();
        // host.external collects intents aimed at other apps; the newest one is the dial intent.
        Intent dial = host.external.get(host.external.size() - 1);
        // Action and number are joined into one string, so a failure message shows both at once.
        assertEquals(Intent.ACTION_DIAL + " tel:13900000012", dial.getAction() + " " + dial.getDataString());
    }

    @Test
    public void appointmentFailsThenIsPutOffThenSucceeds() {
        AppHost host = orders();
        ListView toVisit = page(host, 1, R.id.listView);
        host.click(row(host, toVisit, "杭州市滨江区星耀城2幢1201").findViewById(R.id.tv_subscribe_result));
        assertEquals(OrderResultActivity.class, host.top().getClass());
        // Submitting before any result is chosen must leave the screen open and raise the first
        // validation toast.
        host.click(R.id.tv_commit_reserve);
        assertEquals("您未选择预约结果！", ShadowToast.getTextOfLatestToast());
        host.click(R.id.rl_order_result).click("预约失败").click(R.id.tv_commit_reserve);
        assertEquals("您未选择预约失败原因！", ShadowToast.getTextOfLatestToast());
        host.click(R.id.rl_result_fail_reason).click("电话无法接通").click(R.id.tv_commit_reserve);
        assertEquals(OrderListActivity.class, host.top().getClass());
        // The failure reason is stored on the server as a code string, checked exactly as posted.
        assertEquals("3", order(3).get("causeFailure").getAsString());

        // the row now offers the result again, as a failed appointment; put it off to a later date
        host.click(row(host, toVisit, "杭州市滨江区星耀城2幢1201").findViewById(R.id.tv_subscribe_result_fail)).click(R.id.rl_order_result).click("延期").click(R.id.tv_commit_reserve);
        assertEquals("您未选择下次预约时间！", ShadowToast.getTextOfLatestToast());
        // The time picker is confirmed at its default, and the shown text is read back so the
        // server check compares against whatever default was picked.
        host.click(R.id.rl_reserve_result_next_time).click("确定");
        String next = ((TextView) host.view(R.id.tv_reserve_next_time)).getText().toString();
        host.click(R.id.tv_commit_reserve);
        assertEquals(next, order(3).get("homeTime").getAsString());

        // After the put-off the row offers a different action view, which reopens the result
        // screen for the success case.
        host.click(row(host, toVisit, "杭州市滨江区星耀城2幢1201").findViewById(R.id.tv_subscribe_delay)).click(R.id.rl_order_result).click("预约成功").click(R.id.tv_commit_reserve);
        assertEquals("您未选择上门时间！", ShadowToast.getTextOfLatestToast());
        host.click(R.id.rl_reserve_result_time).click("确定");
        String door = ((TextView) host.view(R.id.tv_reserve_time)).getText().toString();
        host.click(R.id.tv_commit_reserve);
        assertEquals("预约结果提交完成", ShadowToast.getTextOfLatestToast());
        assertEquals(door, order(3).get("doorTime").getAsString());
        // Once the result is in, the row must show the next state's label.
        assertTrue(texts(row(host, toVisit, "杭州市滨江区星耀城2幢1201")).contains("待上传清单"));
    }

    @Test
    public void scheduleIsSetInOrderThenWorkStarts() {
        AppHost host = orders();
        ListView toBuild = page(host, 2, R.id.waitContact_listView);
        host.click(row(host, toBuild, "杭州市上城区近江家园3幢501").findViewById(R.id.waitContact_toUpLoadTiemTv));
        assertEquals(FormalSetTimeActivity.class, host.top().getClass());
        // Picking a later phase or the end date before any start date must open a warning dialog,
        // and the end date must stay empty.
        host.click(R.id.water_proof_container);
        assertTrue(host.texts().contains("请选择开工日期"));
        AppHost.dialog().dismiss();
        host.click(R.id.end_time_container);
        assertTrue(host.texts().contains("请选择开工日期"));
        AppHost.dialog().dismiss();
        assertEquals("", text(host, R.id.end_time_text));

        // One year forward on the year wheel, day wheel untouched; setting the start fills the end
        // date by itself.
        pick(host, R.id.start_time_container, 1, 0);
        String start = text(host, R.id.start_time_text);
        // The dates are ISO text (the line further down parses one with LocalDate), so string
        // order matches date order.
        assertTrue(text(host, R.id.end_time_text).compareTo(start) > 0);
        // days[i] pairs with boxes[i]: waterproofing gets a smaller day offset than electrics, so
        // save must refuse it as finishing before the electrical work.
        int[] days = {2, 1, 3, 4, 5, 6};
        int[] boxes = {R.id.electric_container, R.id.water_proof_container, R.id.mud_container, R.id.wood_container,
                R.id.paint_container, R.id.total_container};
        for (int i = 0; i < days.length; i++) {
            pick(host, boxes[i], 1, days[i]);
        }
        host.click(R.id.set_complete_button);
        assertTrue(host.texts().contains("防水完工日期不能早于水电完工日期"));
        AppHost.dialog().dismiss();
        // Each later phase is picked again with a growing day offset, 3 to 7, so every phase now
        // follows electrics at 2.
        pick(host, R.id.water_proof_container, 1, 3);
        pick(host, R.id.mud_container, 1, 4);
        pick(host, R.id.wood_container, 1, 5);
        pick(host, R.id.paint_container, 1, 6);
        pick(host, R.id.total_container, 1, 7);
        // the derived end can be picked over
        pick(host, R.id.end_time_container, 1, 8);
        String end = text(host, R.id.end_time_text);
        // With the total finish at day offset 7 and the end picked at 8, the end must read exactly
        // one day after the total finish date.
        assertEquals(java.time.LocalDate.parse(text(host, R.id.total_finish_text)).plusDays(1).toString(), end);
        host.click(R.id.set_complete_button);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(start, order(4).get("expectedStartDate").getAsString());
        assertEquals(end, order(4).get("expectedCompletionDate").getAsString());

        // Confirming the start moves the order to stage 6, turns the pager to page 3, and the row
        // must then appear in the working list.
        host.click(row(host, toBuild, "杭州市上城区近江家园3幢501").findViewById(R.id.tv_wait_work_confirm));
        assertEquals(6, order(4).get("stage").getAsInt());
        assertEquals(3, ((ViewPager) host.view(R.id.indexOrder_viewpager)).getCurrentItem());
        assertNotNull(row(host, page(host, 3, R.id.working_listView), "杭州市上城区近江家园3幢501"));
    }

    @Test
    public void lateStartAsksForTheDelayReason() {
        AppHost host = orders();
        ListView toBuild = page(host, 2, R.id.waitContact_listView);
        // This order needs the delay prompt; its OK button leads to the reason screen.
        host.click(row(host, toBuild, "杭州市上城区景芳三区6幢402").findViewById(R.id.tv_wait_work_confirm)).click(R.id.dialog_ok);
        assertEquals(DelayReasonActivity.class, host.top().getClass());
        // The note is typed first, so the refusal toast comes only from the missing reason choice.
        host.type(R.id.et_reason_delay_note, "业主材料未到");
        host.click(R.id.tv_reason_delay_commit);
        assertEquals("请选择延期原因", ShadowToast.getTextOfLatestToast());
        // The reason picker is confirmed at its default, which the server then stores as the code
        // string checked below.
        host.click(R.id.rl_reason_delay_choice).click("确定");
        host.click(R.id.tv_reason_delay_commit);
        assertEquals(MainActivity.class, host.top().getClass());
        JsonObject o = order(9);
        assertEquals(6, o.get("stage").getAsInt());
        assertEquals("1", o.get("reasonDelay").getAsString());
        assertEquals("业主材料未到", o.get("deferredNote").getAsString());
    }

    // ---- helpers ----

    /** Saved login of the seeded foreman, app started, 我 tab, 我的订单. */
    static AppHost orders() {
        // The token follows the seed form "seed-token-" plus the foreman's phone, as
        // PersonalTest.me builds it for user 1.
        StartTest.logIn("seed-token-13800000000");
        AppHost host = new AppHost().launch();
        // Child 4 of the main radio group is the fifth tab; the order entry is opened from it.
        host.click(((RadioGroup) host.view(R.id.main_group)).getChildAt(4)).click(R.id.container_order);
        return host;
    }

    static ListView page(AppHost host, int index, int listId) {
        ViewPager pager = host.view(R.id.indexOrder_viewpager);
        // setCurrentItem and settle let the chosen page build its list before the lookup.
        // findViewById searches the whole pager, so each page's list id must differ, as the four
        // ids used here do.
        pager.setCurrentItem(index);
        host.settle();
        return pager.findViewById(listId);
    }

    /** The list's row that shows this text, scrolled into view. */
    static View row(AppHost host, ListView list, String text) {
        // A ListView only has child views for visible rows, so each adapter position is scrolled
        // into view and its child is found at position minus the first visible position.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            list.setSelection(i);
            host.settle();
            View v = list.getChildAt(i - list.getFirstVisiblePosition());
            if (v != null && texts(v).contains(text)) {
                return v;
            }
        }
        // A missing row fails the test right here instead of handing null to the caller.
        throw new AssertionError("no row " + text);
    }

    private static String text(AppHost host, int id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    /** Opens the date picker behind the box, turns the year wheel and the day wheel, and confirms. */
    private static void pick(AppHost host, int box, int years, int days) {
        host.click(box);
        // Wheels are collected in layout order from the dialog's window; index 0 is turned as the
        // year and index 2 as the day, and index 1 is left alone.
        List<WheelView> wheels = all(AppHost.dialog().getWindow().getDecorView(), WheelView.class, new ArrayList<>());
        drag(wheels.get(0), years);
        drag(wheels.get(2), days);
        // Confirms the dialog by its button text.
        host.click("确定");
    }

    private static void drag(WheelView wheel, int rows) {
        // A zero count sends no gesture at all, so the wheel keeps its current value.
        if (rows == 0) {
            return;
        }
        // Measuring with UNSPECIFIED specs gives the wheel a height without a layout pass.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // One row is taken as a fifth of the measured height. Example: a height of 250 gives h =
        // 50, so rows = 3 moves from y 1000 to 1000 - 150 - 12.5 = 837.5.
        float h = wheel.getMeasuredHeight() / 5f;
        long t = SystemClock.uptimeMillis();
        // The start point is arbitrary; only the upward distance, whole rows plus a quarter row,
        // matters.
        float y = 1000;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y - rows * h - h / 4, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y - rows * h - h / 4, 0));
    }

    /** The shown views of this class under v, in layout order. */
    static <T extends View> List<T> all(View v, Class<T> cls, List<T> out) {
        // Depth-first pre-order, so matches come out in layout order; a view that is not VISIBLE
        // is skipped together with its whole subtree.
        if (v.getVisibility() == View.VISIBLE && cls.isInstance(v)) {
            out.add(cls.cast(v));
        }
        // The loop condition checks visibility again, which stops descent into hidden groups.
        for (int i = 0; v.getVisibility() == View.VISIBLE && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            all(((ViewGroup) v).getChildAt(i), cls, out);
        }
        return out;
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        for (TextView t : all(v, TextView.class, new ArrayList<>())) {
            // Text is trimmed, so contains() can match exact strings even when labels carry
            // padding.
            out.add(t.getText().toString().trim());
        }
        return out;
    }

    /** The order as the server now holds it (its detail endpoint). */
    static JsonObject order(int id) {
        // Sends "id=N" and unwraps orderDetailDto from the response's data object.
        return post("findOrderDetailById", "id=" + id).getAsJsonObject("orderDetailDto");
    }

    static JsonObject post(String path, String form) {
        try {
            // Every path is resolved under the foreman order prefix on the test server's base URL.
            HttpURLConnection c = (HttpURLConnection) new URL(AppHost.server().baseUrl()
                    + "cydetecCHome/foremanorder/" + path).openConnection();
            // setDoOutput makes HttpURLConnection send the form as a POST.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                // Returns only the response's data object; IOException is rethrown unchecked so
                // tests need not declare it.
                return new JsonParser().parse(in).getAsJsonObject().getAsJsonObject("data");
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

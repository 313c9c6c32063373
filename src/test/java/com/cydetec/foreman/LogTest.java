/*
 * Exercises the Log tab and the screens it opens under Robolectric, checking what the app shows
 * against the JSON that the server returns through get(). Most tests reach the tab through
 * logTab(), which logs in, launches and clicks tab 1. Rows are found with row(), which climbs up
 * from a text view until it reaches a parent with a given id or an AdapterView. The comment and
 * upload tests count the server's records before and after acting, so a stored entry shows as
 * exactly one more, and the refusal test expects the count to stay the same.
 */
package com.cydetec.foreman;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cydetec.foreman.biz_log.activity.AlmanacActivity;
import com.cydetec.foreman.biz_log.activity.CheckLogActivity;
import com.cydetec.foreman.biz_log.activity.LogDetailActivity;
import com.cydetec.foreman.biz_log.activity.UploadLogActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log tab: the log list with its almanac banner, a log's photos and comments, the almanac, adding a log. */
@RunWith(RobolectricTestRunner.class)
public class LogTest {

    @BeforeClass
    public static void startServer() {
        AppHost.freshServer();
    }

    @Test
    public void logListWithTheAlmanacBannerOpensALog() {
        AppHost host = logTab();
        View tab = logTabView(host);
        // Unlike the Home dashboard's line, this label has no space between 宜 and the joined list.
        assertEquals("宜" + String.join(" ", Solar.fromCalendar(Calendar.getInstance()).getLunar().getDayYi()),
                ((TextView) tab.findViewById(R.id.tvBenefit)).getText().toString());
        assertTrue(host.texts().contains("杭州市余杭区未来科技城9幢803"));

        // The log line is found by its upload time, and the check button inside that line is
        // clicked.
        host.click(row(tab, "2024-03-19 17:00:00").findViewById(R.id.index_log_item_check_btn));
        assertEquals(CheckLogActivity.class, host.top().getClass());
        assertTrue(host.texts().contains("竣工保洁完成。"));
        assertEquals(1, ((GridView) host.view(R.id.check_log_photo)).getAdapter().getCount());
    }

    @Test
    public void logDetailShowsPhotosAndCommentsAndTakesAComment() {
        StartTest.logIn("seed-token-13800000000");
        AppHost host = new AppHost().launch();
        // Tab 4, then 我的订单 and 施工中, leads to the orders in progress. Clicking the first order
        // opens its log list.
        tab(host, 4);
        host.click("我的订单").click("施工中");
        ListView orders = host.view(R.id.working_listView);
        orders.performItemClick(orders.getChildAt(0), 0, 0);
        ListView logs = host.settle().view(R.id.workLogFrag_listView);
        // parentId 0 is not the list's id, so the climb stops at the AdapterView's direct child,
        // the list row.
        View item = row(logs, "水电开槽完成，线管已布好。", 0);
        logs.performItemClick(item, logs.getPositionForView(item), 0);
        host.settle();
        assertEquals(LogDetailActivity.class, host.top().getClass());
        assertTrue(host.texts().contains("水电开槽完成，线管已布好。"));
        ListView talk = host.view(R.id.logDetail_listView);
        // Selecting row 1 brings the comment into view so its text can be read.
        talk.setSelection(1);
        host.settle();
        assertTrue(host.texts().contains("线管走向拍清楚一点"));
        assertEquals(2, ((GridView) host.view(R.id.logDetail_gridView)).getAdapter().getCount());
        int before = comments(1).size();

        // Whitespace-only input must be refused with a toast and leave the server's comment count
        // unchanged.
        host.type(R.id.logDetail_edit, "   ").click(R.id.logDetail_sendTv);
        assertEquals("发送内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(before, comments(1).size());

        // The user taps into the field (Robolectric keeps the activity's focus apart from the views').
        shadowOf(host.top()).setCurrentFocus(host.view(R.id.logDetail_edit));
        host.type(R.id.logDetail_edit, "已补拍线管走向").click(R.id.logDetail_sendTv);
        assertTrue(host.texts().contains("已补拍线管走向"));
        JsonArray after = comments(1);
        assertEquals(before + 1, after.size());
        JsonObject c = after.get(after.size() - 1).getAsJsonObject();
        assertEquals("已补拍线管走向", c.get("content").getAsString());
        // A comment sent from this screen is stored with type "2".
        assertEquals("2", c.get("type").getAsString());
    }

    @Test
    public void almanacForAnotherDate() {
        AppHost host = logTab();
        host.click(logTabView(host).findViewById(R.id.llAlmanac));
        assertEquals(AlmanacActivity.class, host.top().getClass());

        host.click(R.id.llDate);
        DatePickerDialog picker = (DatePickerDialog) AppHost.dialog();
        // DatePicker months are zero-based, so 4 is May; the header is expected to read 2024年05月.
        picker.updateDate(2024, 4, 1);
        host.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(host.texts().contains("2024年05月 星期三"));
        // Solar.fromYmd uses one-based months, so 5 here is the same day that was picked.
        Lunar day = Solar.fromYmd(2024, 5, 1).getLunar();
        assertTrue(host.texts().contains(day.getYearInGanZhi() + "年" + day.getMonthInChinese() + "月" + day.getDayInChinese()));
        assertTrue(host.texts().contains(String.join(" ", day.getDayYi())));
        assertTrue(host.texts().contains(String.join(" ", day.getDayJi())));
    }

    @Test
    public void addALogWithTextAndAPhoto() throws Exception {
        AppHost host = logTab();
        int before = logsOfOrder(5).size();
        openUpload(host);
        // Opening the time picker and confirming accepts its preset date.
        host.click(R.id.upload_timeLayout).click("确定");
        host.type(R.id.uploadLog_remarkEdit, "客厅地砖铺贴完成");
        pickPhoto(host);
        // The title's right-hand text submits the log. On success, the app is expected to be back
        // on MainActivity.
        host.click(R.id.title_rightTv);

        assertEquals(MainActivity.class, host.top().getClass());
        JsonArray logs = logsOfOrder(5);
        assertEquals(before + 1, logs.size());
        // Index 0 is the log just uploaded.
        JsonObject newest = logs.get(0).getAsJsonObject();
        JsonObject detail = get("cydetecCHome/for/didecom?uid=1&cid=" + newest.get("id").getAsInt()).getAsJsonObject("data").getAsJsonObject("obj");
        assertEquals("客厅地砖铺贴完成", detail.get("logContent").getAsString());
        // construPlans is a comma-separated string; one entry is expected for the single picked
        // photo.
        assertEquals(1, detail.get("construPlans").getAsString().split(",").length);

        host.click(row(logTabView(host), newest.get("createTime").getAsString()).findViewById(R.id.index_log_item_check_btn));
        assertTrue(host.texts().contains("客厅地砖铺贴完成"));
    }

    @Test
    public void uploadRefusesAMissingDateTextOrPhoto() throws Exception {
        AppHost host = logTab();
        int before = logsOfOrder(5).size();
        openUpload(host);
        host.type(R.id.uploadLog_remarkEdit, "刷墙漆");
        host.click(R.id.title_rightTv);
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());

        host.click(R.id.upload_timeLayout).click("确定");
        host.type(R.id.uploadLog_remarkEdit, " ").click(R.id.title_rightTv);
        assertEquals("请填写作业内容", ShadowToast.getTextOfLatestToast());

        host.type(R.id.uploadLog_remarkEdit, "刷墙漆").click(R.id.title_rightTv);
        assertEquals("请选择至少一张图片", ShadowToast.getTextOfLatestToast());
        assertEquals(UploadLogActivity.class, host.top().getClass());
        assertEquals(before, logsOfOrder(5).size());
    }

    private static AppHost logTab() {
        StartTest.logIn("seed-token-13800000000");
        AppHost host = new AppHost().launch();
        return tab(host, 1);
    }

    /**
     * Clicks the i-th button of the main RadioGroup and returns the host so calls can be chained.
     */
    private static AppHost tab(AppHost host, int i) {
        return host.click(((RadioGroup) host.view(R.id.main_group)).getChildAt(i));
    }

    /** The log tab's page (the home page carries the same banner ids). */
    private static View logTabView(AppHost host) {
        ViewPager pager = host.view(R.id.main_viewPager);
        // Indexes the fragment manager's list with the pager's current item, so the list order has
        // to match the page order.
        return ((MainActivity) host.top()).getSupportFragmentManager().getFragments().get(pager.getCurrentItem()).getView();
    }

    /** The view around the shown text whose parent has the given id, or is a list. */
    private static View row(View root, String text, int parentId) {
        // If the text is not found, v is null and the loop throws a NullPointerException.
        View v = find(root, text);
        while (((View) v.getParent()).getId() != parentId && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The log line (time, status, check button) of the log uploaded at that time. */
    private static View row(View root, String time) {
        return row(root, time, R.id.indexLogAdapter_logLayout);
    }

    private static void openUpload(AppHost host) {
        // The address row holds the link to the upload screen. parentId 0 stops the climb at the
        // list row.
        host.click(row(logTabView(host), "杭州市余杭区未来科技城9幢803", 0).findViewById(R.id.indexLog_toUploadLogTv));
        assertEquals(UploadLogActivity.class, host.top().getClass());
    }

    /** Puts a small PNG in the public Pictures folder and picks it through the add tile and the album. */
    private static void pickPhoto(AppHost host) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs is needed because the folder may not exist yet in the test's external storage.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "floor.png"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView tiles = host.view(R.id.recyclerView);
        // Tile 0 is the add tile; its select_image view opens the choice of photo source.
        host.click(tiles.getChildAt(0).findViewById(R.id.select_image)).click("从相册选择");
        GridView grid = find(host.top().getWindow().getDecorView(), GridView.class);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // The done button's text shows the picked count out of 9, so one pick gives 完成(1/9).
        host.settle().click("完成(1/9)");
        // The picked photo plus the add tile gives 2 tiles.
        assertEquals(2, tiles.getAdapter().getItemCount());
    }

    /**
     * Depth-first search for a TextView whose whole text equals the argument; it returns the first
     * match or null.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private static <T extends View> T find(View v, Class<T> c) {
        if (c.isInstance(v)) {
            return c.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T f = find(((ViewGroup) v).getChildAt(i), c);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The server's comments on the log. */
    private static JsonArray comments(int logId) {
        return get("cydetecCHome/for/didecom?uid=1&cid=" + logId).getAsJsonObject("data").getAsJsonObject("obj")
                .getAsJsonArray("constructionLogList");
    }

    /** The server's logs of the order in the foreman's diary, newest first. */
    private static JsonArray logsOfOrder(int orderId) {
        // Asks for a single page of up to 100 orders. If the order is not in it, an empty array is
        // returned instead of an error.
        for (com.google.gson.JsonElement e : get("cydetecCHome/for/diary?uid=1&pageSize=100&pageNum=1").getAsJsonObject("data").getAsJsonArray("list")) {
            if (e.getAsJsonObject().get("id").getAsInt() == orderId) {
                return e.getAsJsonObject().getAsJsonArray("list");
            }
        }
        return new JsonArray();
    }

    static JsonObject get(String path) {
        try (InputStream in = new URL(AppHost.server().baseUrl() + path).openStream()) {
            // The whole body is read as UTF-8 and parsed as one JSON object. IOException is
            // wrapped as IllegalStateException so that callers need no throws clause.
            return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

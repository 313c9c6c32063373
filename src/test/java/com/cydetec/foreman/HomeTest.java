/*
 * Drives the logged-in main screen under Robolectric against a server started once for the class.
 * It checks tab switching and the double back press, the update download and install hand-off, the
 * Home dashboard with its city and paged news, city picking, package filtering, and the news and
 * banner links. Each test logs in with the same seed token through home() and launches a new
 * AppHost, so tests share only the server's state. The update tests publish a version with
 * release() and then either publish version 30 again or restart the server. The dashboard test
 * passes its location through foreman.location.* system properties, which clearLocation() removes
 * after every test.
 */
package com.cydetec.foreman;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.cydetec.foreman.biz_home.activity.CityPickerActivity;
import com.cydetec.foreman.biz_home.activity.ProjectDetailActivity;
import com.cydetec.foreman.biz_home.activity.ProjectListActivity;
import com.cydetec.foreman.biz_home.activity.WebViewActivity;
import com.nlf.calendar.Solar;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Main screen and Home tab: tabs, update check, dashboard, city, product packages, news pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Granted before launch in the dashboard test, which expects the city from the properties to
     * appear. The denial test leaves these ungranted and answers the app's request itself.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    @BeforeClass
    public static void startServer() {
        AppHost.freshServer();
    }

    /**
     * Runs after every test, failed ones included, so the properties set by the dashboard test
     * cannot reach a later launch in the same JVM.
     */
    @After
    public void clearLocation() {
        System.clearProperty("foreman.location.lat");
        System.clearProperty("foreman.location.lng");
        System.clearProperty("foreman.location.city");
    }

    @Test
    public void tabsSwitchAndBackTwiceLeaves() {
        AppHost host = home();
        RadioGroup tabs = host.view(R.id.main_group);
        // Radio button 3 must select pager page 3, and button 0 page 0, so the group's child order
        // has to match the page order.
        host.click(tabs.getChildAt(3));
        assertEquals(3, ((android.support.v4.view.ViewPager) host.view(R.id.main_viewPager)).getCurrentItem());
        host.click(tabs.getChildAt(0));
        assertEquals(0, ((android.support.v4.view.ViewPager) host.view(R.id.main_viewPager)).getCurrentItem());

        Activity main = host.top();
        // onKeyDown is called directly on the activity with no time passing between presses. The
        // first press must only toast and leave the activity running; the second must finish it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        home();
        // No release has been published at this point, so no update dialog is expected.
        assertNull("no update, nothing shows", AppHost.dialog());

        // These bytes are compared verbatim with the downloaded file, so any content works.
        byte[] apk = "new foreman apk".getBytes("UTF-8");
        // 31 is one above the 30 that the finally block publishes again, so the app sees a newer
        // version; versionName becomes 3.0.1.
        release(31, apk);
        try {
            AppHost host = home();
            assertTrue(host.texts().toString(), host.texts().contains("发现新版本"));
            // Confirming starts the download, and the file must already be complete when the next
            // line reads it.
            host.click("确定");
            File file = new File(Environment.getExternalStorageDirectory(), "foreman.apk");
            assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
            assertTrue(host.texts().toString(), host.texts().contains("请授予权限以保证APP的顺利安装"));
            host.click("确定");
            // the install request: Android first sends the user to allow installs from this app
            Intent settings = host.external.get(host.external.size() - 1);
            assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", settings.getAction());
            // the user allows them and comes back: the installer is asked to install the downloaded file
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
            // Delivers the settings intent's result to the top activity, as if the user had
            // returned from that settings screen.
            shadowOf(host.top()).receiveResult(settings, Activity.RESULT_OK, null);
            Intent install = host.settle().external.get(host.external.size() - 1);
            assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
            // The install data is a content URI under the app's file-provider authority that
            // points at foreman.apk in external storage.
            assertEquals("content://com.cydetec.foreman.file.path.share/external_path/foreman.apk", String.valueOf(install.getData()));
            assertTrue("the download's dialog is gone", ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        } finally {
            // Publishes version 30 (versionName 3.0.0) so later tests launch without an update
            // offer.
            release(30, "old".getBytes("UTF-8"));
        }
    }

    @Test
    public void failedDownloadClosesItsDialog() throws Exception {
        release(31, "new foreman apk".getBytes("UTF-8"));
        AppHost host = home();
        // The server is stopped after launch: the update check has already answered, but the
        // download that 确定 starts cannot reach it.
        AppHost.server().stop();
        try {
            host.click("确定");
            assertEquals("新版下载失败", ShadowToast.getTextOfLatestToast());
            assertNull(AppHost.dialog());
        } finally {
            // Starts a new server so the remaining tests in the class have one.
            AppHost.freshServer();
        }
    }

    @Test
    public void dashboardShowsServerDataCityAndPagesNews() {
        // Set before launch together with the granted permissions; the dashboard is expected to
        // show 杭州市 from these values.
        System.setProperty("foreman.location.lat", "30.28");
        System.setProperty("foreman.location.lng", "120.13");
        System.setProperty("foreman.location.city", "杭州市");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        AppHost host = home();
        // Lets the refresh header settle before the scrolling below asks for more news.
        waitForRefreshHeader();
        java.util.List<String> shown = host.texts();
        // The expected almanac line is computed from today's date with the same calendar library,
        // so the assertion does not depend on the day the test runs.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("杭州市", "工地总数",
                "宜 " + String.join(" ", Solar.fromCalendar(Calendar.getInstance()).getLunar().getDayYi()))));

        RecyclerView list = host.view(R.id.mRecyclerView);
        // Each load-more takes three steps: scroll to the last item, settle, then report the idle
        // scroll state. Two rounds follow, the first loading the page with the expected article
        // and the second reaching the end-of-list text.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        host.settle();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        host.settle();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        host.settle();
        assertTrue(host.texts().toString(), host.texts().contains("水电改造要注意的十件事"));
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        host.settle();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        host.settle();
        assertTrue(host.texts().toString(), host.texts().contains("没有更多了"));
        // The count must be exactly 15 (1 + 1 + 12 + 1) after the last round, so a further page,
        // or a missing one, fails here.
        assertEquals(1 + 1 + 12 + 1, list.getAdapter().getItemCount());
    }

    @Test
    public void deniedLocationLeavesTheCityAndSaysSo() {
        AppHost host = home();
        Activity main = host.top();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest req = shadowOf(main).getLastRequestedPermission();
        // Only entry 0 is denied. The rest stay 0, which equals PERMISSION_GRANTED, so one denial
        // is enough to get the toast.
        int[] results = new int[req.requestedPermissions.length];
        results[0] = android.content.pm.PackageManager.PERMISSION_DENIED;
        main.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, results);
        host.settle();
        assertEquals("权限被禁用，请到设置里打开", ShadowToast.getTextOfLatestToast());
        // After the denial the city label must keep its placeholder text.
        assertTrue(host.texts().contains("定位中"));
    }

    @Test
    public void pickedCityShowsOnTheHomePage() {
        AppHost host = home();
        host.click(R.id.llCityChoose);
        assertEquals(CityPickerActivity.class, host.top().getClass());
        // No location properties are set in this test, so the picker shows its retry entry.
        assertTrue(host.texts().contains("定位失败，点击重试"));
        ListView cities = host.view(R.id.city_listView);
        // The loop keeps the last row whose item equals 苏州市; if none matches, at stays -1.
        int at = -1;
        for (int i = 0; i < cities.getAdapter().getCount(); i++) {
            if ("苏州市".equals(cities.getAdapter().getItem(i))) {
                at = i;
            }
        }
        // No row view is passed, so the click carries only the position and the id.
        cities.performItemClick(null, at, at);
        host.settle();
        assertTrue(host.texts().toString(), host.texts().contains("苏州市"));
    }

    @Test
    public void packagesFilterByStyleAndOpen() {
        AppHost host = home();
        host.click(R.id.tvProduce);
        assertEquals(ProjectListActivity.class, host.top().getClass());
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("简约699套餐", "北欧899套餐", "新中式1299套餐")));

        host.click(R.id.rl_type);
        // The style list lives in a PopupWindow, outside the activity's view tree, so it is found
        // through the application shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView styles = popup.getContentView().findViewById(R.id.rv);
        clickRow(host, styles, "北欧");
        // Choosing a style must close the popup and narrow the list to that style's package.
        assertFalse(popup.isShowing());
        assertTrue(host.texts().toString(), host.texts().contains("北欧899套餐"));
        assertFalse(host.texts().contains("简约699套餐"));

        host.click("北欧899套餐");
        assertEquals(ProjectDetailActivity.class, host.top().getClass());
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("北欧899套餐", "已有12人选择")));
    }

    @Test
    public void newsAndBannerOpenTheirPages() {
        AppHost host = home();
        RecyclerView list = host.view(R.id.mRecyclerView);
        // Position 3 brings the news row into view so the click below can find it by its text.
        list.scrollToPosition(3);
        host.settle();
        host.click("夏季施工注意事项");
        assertEquals(WebViewActivity.class, host.top().getClass());
        String url = shadowOf((WebView) host.view(R.id.mWebView)).getLastLoadedUrl();
        // The page URL must carry the article id and the logged-in token.
        assertTrue(url, url.contains("id=12&rememberToken=seed-token-13800000000"));
        // Finishing the web page returns to the main screen, and the list is scrolled back up so
        // the banner is in view again.
        host.top().finish();
        host.settle();
        list.scrollToPosition(0);
        host.settle();

        Banner banner = find(host.top().getWindow().getDecorView(), Banner.class);
        ((android.support.v4.view.ViewPager) banner.getChildAt(0)).setCurrentItem(1);
        host.settle();
        View page = ((ViewGroup) banner.getChildAt(0)).getChildAt(1);
        host.click(page);
        assertEquals(WebViewActivity.class, host.top().getClass());
        assertEquals("工长培训报名", host.top().getTitle());
        url = shadowOf((WebView) host.view(R.id.mWebView)).getLastLoadedUrl();
        assertTrue(url, url.contains("id=2&"));
    }

    /** The list's refresh header settles back 200 ms after a load; until then load-more waits. */
    private static void waitForRefreshHeader() {
        // Idles the main looper for 300 ms, 100 ms beyond the header's delay.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
    }

    private static AppHost home() {
        // The token is stored before launch so the app starts already logged in as the seed user.
        StartTest.logIn("seed-token-13800000000");
        return new AppHost().launch();
    }

    /** What the back office does to publish a version: POST the version code and the APK. */
    private static void release(int version, byte[] apk) throws Exception {
        // versionName is derived from the code: 31 gives 3.0.1 and 30 gives 3.0.0.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("version", String.valueOf(version))
                .addFormDataPart("versionName", "3.0." + (version - 30))
                .addFormDataPart("apk", "foreman.apk", RequestBody.create(MediaType.parse("application/octet-stream"), apk))
                .build();
        try (Response r = new OkHttpClient().newCall(new Request.Builder()
                .url(AppHost.server().baseUrl() + "cydetecCHome/androidForeman/release").post(body).build()).execute()) {
            // The reply must contain "code":0; otherwise the test fails here before the app is
            // touched.
            assertTrue(r.body().string().contains("\"code\":0"));
        }
    }

    /**
     * Looks only at rows currently laid out as children and compares each row's first TextView
     * with the text. If no row matches, it throws an AssertionError that names the text.
     */
    private static void clickRow(AppHost host, RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (find(row, android.widget.TextView.class) != null
                    && text.equals(String.valueOf(find(row, android.widget.TextView.class).getText()))) {
                host.click(row);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Depth-first search that returns the first view of the type, counting the root itself, or
     * null if there is none.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

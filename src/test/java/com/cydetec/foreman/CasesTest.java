/*
 * Drives the cases screens reached from the home page, end to end against StubServer. Each test
 * calls cases() to log in, launch the app through AppHost and tap into MyCasesActivity. It then
 * works the screens with taps, typed text and wheel picks, and asserts on toasts and shown texts.
 * post() reads or changes the server's data directly to prove what the app saved. The server is
 * started once per class, so cases added, edited or deleted by one test remain for the tests that
 * run after it.
 */
package com.cydetec.foreman;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.cydetec.foreman.biz_home.activity.MyCasesDetailActivity;
import com.cydetec.foreman.biz_personal.activity.AddCaseActivity;
import com.cydetec.foreman.biz_personal.activity.ChoiceMapActivity;
import com.cydetec.foreman.biz_personal.activity.MyCasesActivity;
import com.cydetec.foreman.infrastructure.view.WheelView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cases portfolio the home page opens: list, add, edit, delete, detail and share. */
@RunWith(RobolectricTestRunner.class)
public class CasesTest {

    @BeforeClass
    public static void startServer() {
        // Runs before Robolectric creates the application, so the app's HTTP clients are built
        // against this server; it starts from its seed, dropping anything an earlier test class
        // changed.
        AppHost.freshServer();
    }

    @Test
    public void homeOpensTheCasesTheServerHolds() {
        AppHost host = cases();
        // home cases (newest first) and, on the next page, office cases
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("家装案例", "北欧", "二居", "68.0㎡",
                "工装案例", "大户型", "300.0㎡")));
    }

    @Test
    public void addCaseWithPhotosAndAddress() throws Exception {
        // Granted up front so the form's permission checks pass without a system prompt the test
        // could not answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        // A 40×30 PNG in the public Pictures folder gives the album picker an image to list later
        // in the test.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "living-room.png"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppHost host = cases();
        host.click(R.id.title_rightTv); // the tap on "添加案例" lands on the overlay in front of it
        assertEquals(AddCaseActivity.class, host.top().getClass());
        // Saving the empty form fails on its first check, the case type, before any field is read.
        host.click(R.id.tv_aac_add_case_action_save);
        assertEquals("请选择案例类型", ShadowToast.getTextOfLatestToast());

        // Each pick sets one wheel row by index; the style and room texts asserted on the list at
        // the end come from these indices.
        pick(host, R.id.rl_case_type, 0);
        pick(host, R.id.rl_add_case_style, 1);
        pick(host, R.id.rl_add_case_house_type, 2);
        pick(host, R.id.rl_add_case_accept_way, 1);
        // The area typed as "120" comes back on the list as "120.0㎡", so the value is stored as a
        // decimal.
        host.type(R.id.add_case_house_area_et, "120").type(R.id.add_case_decoration_money_et, "20")
                .type(R.id.et_des, "开放式厨房，全屋定制");

        host.click(R.id.rl_add_case_location);
        Activity map = host.top();
        assertEquals(ChoiceMapActivity.class, map.getClass());
        // The map's place search has no service here (its stand-in finds nothing), so the test
        // hands back what the map screen returns for a picked place.
        map.setResult(Activity.RESULT_OK, new Intent().putExtra("communityName", "西溪花园")
                .putExtra("streetName", "文二西路").putExtra("address", "浙江省,杭州市,西湖区"));
        // Finishing the map screen lets settle() close it and hand its result to the form below,
        // which then shows the community name.
        map.finish();
        host.settle();
        assertTrue(host.texts().contains("西溪花园"));

        // This time saving gets past the type, style, area and location checks and stops at the
        // missing picture.
        host.click(R.id.tv_aac_add_case_action_save);
        assertEquals("请上传案例图片", ShadowToast.getTextOfLatestToast());

        RecyclerView grid = host.view(R.id.add_case_upload_picture_recycler);
        // The first grid cell opens the picture menu; its album entry starts the picker activity.
        host.click(grid.getChildAt(0).findViewById(R.id.select_image)).click(R.id.mine_add_pic_by_album);
        // The picker's grid is found by its class because no id of it is used here.
        GridView album = (GridView) find(host.top().getWindow().getDecorView(), GridView.class);
        album.performItemClick(album.getChildAt(0), 0, 0);
        // The done label carries the selection count, so after one pick the exact text "完成(1/6)"
        // must be present.
        host.click("完成(1/6)");
        assertEquals(AddCaseActivity.class, host.top().getClass());
        // One picked photo leaves the form's picture grid with two items.
        assertEquals(2, grid.getAdapter().getItemCount());

        Thread.sleep(1000); // the save button lets one tap a second through
        host.click(R.id.tv_aac_add_case_action_save);
        assertEquals("添加案例成功", ShadowToast.getTextOfLatestToast());
        // After a successful save the form has finished, so the list is back in front and shows
        // the new case.
        assertEquals(MyCasesActivity.class, host.top().getClass());
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("新中式", "三居", "120.0㎡")));
        // Reads foreman 1's cases of type 1 straight from the server: the saved address is the
        // community name from the map, and "/files/u" in the answer shows the photo was uploaded.
        String held = post("selectCase", "foremanId", "1", "caseType", "1");
        assertTrue(held, held.contains("\"address\":\"西溪花园\"") && held.contains("开放式厨房，全屋定制")
                && held.contains("/files/u"));
    }

    @Test
    public void editCase() throws Exception {
        AppHost host = cases();
        // Tapping a case's style text on the list opens its detail page.
        host.click("北欧");
        assertEquals(MyCasesDetailActivity.class, host.top().getClass());
        host.click(R.id.iv_editor);
        assertEquals(AddCaseActivity.class, host.top().getClass());
        // The form opens filled with the saved case, the area and cost shown without their units.
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("星耀城", "北欧", "二居", "全包", "68.0", "9.5")));
        host.type(R.id.add_case_decoration_money_et, "11");
        host.click(R.id.tv_aac_add_case_action_save);
        assertEquals("编辑案例成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MyCasesDetailActivity.class, host.top().getClass());
        // Typed "11" is shown back on the detail line as "11.0万", after the area and the undertake
        // mode.
        assertTrue(host.texts().toString(), host.texts().contains("68.0㎡|全包|11.0万"));
        // The server keeps the cost as the string "11.0", so case 2 stays edited for later tests
        // of this class.
        assertTrue(post("querycase", "caseId", "2").contains("\"cost\":\"11.0\""));
    }

    @Test
    public void editSavedWithoutAnswerEndsWithTheFailureShown() {
        AppHost host = cases();
        host.click("北欧").click(R.id.iv_editor);
        assertEquals(AddCaseActivity.class, host.top().getClass());
        // With the server stopped the save call cannot be answered.
        AppHost.server().stop();
        try {
            host.click(R.id.tv_aac_add_case_action_save);
            // The toast shows "-1", the loading dialog is dismissed and the form stays open so the
            // user can retry.
            assertEquals("-1", ShadowToast.getTextOfLatestToast());
            assertNull("the loading dialog is gone", AppHost.dialog());
            assertEquals(AddCaseActivity.class, host.top().getClass());
        } finally {
            // Restarts the server on the same port, so later tests still reach it, but with only
            // its seed, which also drops earlier edits.
            AppHost.freshServer();
        }
    }

    @Test
    public void deleteCase() throws Exception {
        // Adds a case of type 3 directly on the server, with no picture, so this test deletes a
        // case of its own and not a seeded one.
        post("addCase", "foremanId", "1", "caseType", "3", "address", "和睦新村", "style", "4", "decorationType", "1",
                "houseArea", "30", "undertake", "3", "cost", "3", "finishedPicture", "", "caseDescription", "卫生间翻新");
        AppHost host = cases();
        // These two taps reach the case added above: its type tab, then its style text.
        host.click("局部改造");
        host.click("美式");
        assertEquals(MyCasesDetailActivity.class, host.top().getClass());
        host.click(R.id.iv_delete);
        // Deleting asks first; confirming sends the delete and returns to the list.
        host.click("确定");
        assertEquals("案例删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MyCasesActivity.class, host.top().getClass());
        // The server no longer lists the address among foreman 1's type 3 cases.
        assertFalse(post("selectCase", "foremanId", "1", "caseType", "3").contains("和睦新村"));
    }

    @Test
    public void caseDetailShowsAndShares() {
        AppHost host = cases();
        host.click("现代简约");
        assertEquals(MyCasesDetailActivity.class, host.top().getClass());
        // The detail page joins community, rooms and style into one line, and area, undertake and
        // cost into another; "1/2" is the picture counter.
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList(
                "翠苑一区|三居|现代简约", "89.0㎡|半包|12.0万", "1/2", "三居室现代简约，客厅做了整墙收纳")));
        host.click(R.id.iv_share);
        // The share tap leaves the detail page in front; an intent without a component would only
        // be recorded by AppHost.
        assertEquals(MyCasesDetailActivity.class, host.top().getClass());
    }

    private static AppHost cases() {
        // Logs in with the seeded token before launch, so the launcher reaches the home page
        // rather than the login screen.
        StartTest.logIn("seed-token-13800000000");
        AppHost host = new AppHost().launch();
        // The home page's cases button opens the list, which loads from the server during
        // settle().
        host.click(R.id.tvCase);
        assertEquals(MyCasesActivity.class, host.top().getClass());
        return host;
    }

    /** Opens the wheel of a form row, turns it to the given entry and confirms. */
    private static void pick(AppHost host, int row, int index) {
        host.click(row);
        // The row's wheel shows in a popup window, which Robolectric exposes as the latest one
        // opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((WheelView) popup.getContentView().findViewById(R.id.wheel_view)).setSeletion(index);
        // Tapping confirm through AppHost checks the button is shown and on top, as a finger tap
        // would be.
        host.click(popup.getContentView().findViewById(R.id.btn_confirm));
        try {
            Thread.sleep(1000); // each row lets one tap a second through
        } catch (InterruptedException e) {
            // Rethrown unchecked so pick() needs no throws clause.
            throw new IllegalStateException(e);
        }
    }

    private static String post(String call, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // Reads kv as key/value pairs; a trailing key without a value is skipped by the i + 1
        // bound.
        for (int i = 0; i + 1 < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        // A new OkHttpClient, not the app's, posts the form to the foremanorder endpoints; the try
        // closes the response once its body is read.
        try (Response r = new OkHttpClient().newCall(new Request.Builder()
                .url(AppHost.server().baseUrl() + "cydetecCHome/foremanorder/" + call).post(form.build()).build()).execute()) {
            return r.body().string();
        }
    }

    private static View find(View v, Class<?> type) {
        // Depth-first, parent before children: v itself is returned when it matches, and
        // visibility is not checked.
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

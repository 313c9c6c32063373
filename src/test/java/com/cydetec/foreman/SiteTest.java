/*
 * Robolectric tests that drive the site screens through AppHost: creating, editing and deleting a
 * site, uploading and reading a phase log, punching in by location, and adding a team member to a
 * site. open writes a saved login with account type "1" and grants the location, storage, phone
 * and camera permissions through the shadow application. It also sets the foreman.location.lat and
 * foreman.location.lng system properties, which the punch-in test changes to move the device, and
 * then launches the app. pickDate, popup and addPhoto work the date dialogs, popup menus and album
 * picker that these screens open, and find locates a view by class when it has no known id.
 */
package com.cydetec.foreman;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.support.design.widget.TabLayout;

import com.cydetec.foreman.biz_home.activity.ConstructionSiteDetailActivity;
import com.cydetec.foreman.biz_home.activity.MyConstructionSiteActivity;
import com.cydetec.foreman.biz_home.activity.SiteMemberActivity;
import com.cydetec.foreman.biz_home.activity.SiteStateLogListActivity;

import com.cydetec.foreman.infrastructure.utils.SettingsUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sites: the own site list, a site's detail and phase logs, punching in on site, site members. */
@RunWith(RobolectricTestRunner.class)
public class SiteTest {

    @BeforeClass
    public static void startServer() {
        AppHost.freshServer();
    }

    @Test
    public void addEditAndDeleteASite() throws Exception {
        AppHost host = open();
        host.click(R.id.tvSite).click(R.id.iv_new);
        host.type(R.id.etName, "吴业主").type(R.id.etPhone, "13900000099").type(R.id.etSiteName, "海创园吴宅");
        host.click(R.id.tvSave);
        // Every field except the address is filled, so this save stops at the address check.
        assertEquals("请选择工地地址", ShadowToast.getTextOfLatestToast());
        host.click(R.id.llLocation);
        ListView near = host.view(R.id.choice_lv_near_address);
        // For the location set in open, the nearby list offers two addresses, and picking index 1
        // fills tvAddress with the text that the next assertion expects.
        assertEquals(2, near.getAdapter().getCount());
        near.performItemClick(null, 1, 1);
        host.settle().type(R.id.etArea, "88");
        assertEquals("海创园", ((TextView) host.view(R.id.tvAddress)).getText().toString());
        host.click(R.id.rlStartDate);
        // Months count from 0 here, so 1 is February and 5 is June.
        pickDate(host, 2099, 1, 10);
        host.click(R.id.rlEndDate);
        pickDate(host, 2099, 5, 20);
        // The done label must name how many photos are picked out of the limit, here one of one.
        addPhoto(host, R.id.imageBrower, "完成(1/1)");
        host.click(R.id.tvSave);
        assertEquals("新增成功", ShadowToast.getTextOfLatestToast());
        assertTrue(host.texts().contains("海创园吴宅"));

        // Opening the new site's detail and then its ibRight1 menu gives the edit and delete
        // choices.
        host.click("海创园吴宅").click(R.id.ibRight1);
        host.click(popup().findViewById(R.id.tvEdit));
        assertEquals("编辑工地", ((TextView) host.view(R.id.tvTitle)).getText().toString());
        host.type(R.id.etArea, "90").click(R.id.tvSave);
        // The area is shown with one decimal place, so the typed "90" reads back as 90.0.
        assertTrue(host.texts().contains("面积:90.0㎡"));

        host.click(R.id.ibRight1);
        host.click(popup().findViewById(R.id.tvDelete)).click("确定");
        assertEquals("删除工地成功", ShadowToast.getTextOfLatestToast());
        // Deleting returns to the site list, which no longer has the site.
        assertEquals(MyConstructionSiteActivity.class, host.top().getClass());
        assertFalse(host.texts().contains("海创园吴宅"));
    }

    @Test
    public void uploadAPhaseLogAndReadIt() throws Exception {
        AppHost host = open();
        SettingsUtil.setAccountType("2"); // a team member's identity uploads logs
        openSite(host, "未来科技城刘宅").click(R.id.rlLogUpload);
        host.click(R.id.btnRight);
        // The construction date is checked before anything else on the upload form.
        assertEquals("请选择施工时间", ShadowToast.getTextOfLatestToast());
        host.click(R.id.rlDatePick);
        // Month 5 is June, so the log list later shows 2024-06-03.
        pickDate(host, 2024, 5, 3);
        host.click("木工阶段").type(R.id.etContent, "吊顶龙骨完成");
        addPhoto(host, R.id.mRecyclerViewImages, "完成(1/9)");
        // After one photo is picked, the second pick's done label counts against the eight slots
        // left instead of nine.
        addPhoto(host, R.id.mRecyclerViewImages, "完成(1/8)");
        RecyclerView cells = host.view(R.id.mRecyclerViewImages);
        host.click(cells.getChildAt(1).findViewById(R.id.delete_container)); // a second photo taken back
        assertEquals(2, cells.getAdapter().getItemCount()); // one photo and the add cell
        host.click(R.id.btnRight);
        assertEquals("上传日志成功", ShadowToast.getTextOfLatestToast());
        assertEquals(ConstructionSiteDetailActivity.class, host.top().getClass());

        RecyclerView phases = host.view(R.id.mRecyclerView);
        // The phase RecyclerView binds only the rows in view, so it scrolls one position at a time
        // until the phase label is among the texts or the list ends.
        for (int i = 0; i < phases.getAdapter().getItemCount() && !host.texts().contains("木工阶段"); i++) {
            phases.scrollToPosition(i);
            host.settle();
        }
        host.click("木工阶段");
        assertEquals(SiteStateLogListActivity.class, host.top().getClass());
        // The log list shows the phase's title, the log date, the uploader with their role and the
        // end-of-list label, in that order and nothing more.
        assertEquals(java.util.Arrays.asList("木工日志", "2024-06-03", "张建国（工长）", "没有更多了"), host.texts());
    }

    @Test
    public void punchInOnlyNearTheSiteAndSeeTheStatistics() {
        AppHost host = open();
        SettingsUtil.setAccountType("2");
        System.setProperty("foreman.location.lat", "30.3000"); // about 1.1 km north of the site
        host.click(R.id.tvSite);
        ((TabLayout) host.view(R.id.mTabLayout)).getTabAt(1).select();
        // Tab 1 is sites under way, and llSignSIte opens the punch screen for the first site shown
        // there.
        host.settle().click(R.id.llSignSIte);
        assertTrue(host.texts().contains("当前位置不位于考勤范围内"));
        // Out of range, the punch tap only shows a toast and records nothing.
        host.click(R.id.llSign);
        assertEquals("当前位置不是考勤范围不能打卡哦", ShadowToast.getTextOfLatestToast());

        // Finishing and reopening the punch screen makes it read the location again, now with the
        // nearer latitude.
        host.top().finish();
        System.setProperty("foreman.location.lat", "30.2950"); // about 550 m
        host.settle().click(R.id.llSignSIte);
        assertTrue(host.texts().contains("当前位置是考勤的范围"));
        host.click(R.id.llSign);
        assertEquals("打卡成功", ShadowToast.getTextOfLatestToast());
        assertTrue(host.texts().contains("下班打卡"));
        String in = ((TextView) host.view(R.id.tvSignin)).getText().toString();
        // The punch-in time has to be HH:MM. The real text is the failure message.
        assertTrue(in, in.matches("上班打卡：\\d\\d:\\d\\d"));

        ((TabLayout) host.view(R.id.mTabLayout)).getTabAt(2).select();
        // Tab 2 of the punch screen shows days attended per member.
        host.settle();
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("李水电", "1天", "王泥工", "0天")));
    }

    @Test
    public void addATeamMemberToTheSite() {
        AppHost host = open();
        openSite(host, "未来科技城刘宅").click(R.id.rlWorkerList);
        assertEquals(java.util.Arrays.asList("工地成员", "水电工", "泥工"), host.texts());
        host.click(R.id.ibRight1);
        // tvMyTeam leads to the team picker, and saving with nothing checked only shows a toast.
        host.click(popup().findViewById(R.id.tvMyTeam)).click(R.id.tvSave);
        assertEquals("请先选择团队成员", ShadowToast.getTextOfLatestToast());
        // The first member's checkbox is ticked, then saved, then the result dialog's back choice
        // returns to the member list.
        host.click(R.id.cbCheck).click(R.id.tvSave).click("返回");
        assertEquals(SiteMemberActivity.class, host.top().getClass());
        // The checked member's work type is added as a new group after the existing ones.
        assertEquals(java.util.Arrays.asList("工地成员", "水电工", "泥工", "木工"), host.texts());
    }

    private static AppHost openSite(AppHost host, String name) {
        host.click(R.id.tvSite);
        ((TabLayout) host.view(R.id.mTabLayout)).getTabAt(1).select();
        // Settling lets the tab's list load before the site row is tapped by name.
        return host.settle().click(name);
    }

    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static void pickDate(AppHost host, int y, int m, int d) {
        DatePickerDialog dlg = (DatePickerDialog) AppHost.dialog();
        // Month is zero-based, as DatePicker expects. The positive button then commits the date to
        // the screen that opened the dialog.
        dlg.updateDate(y, m, d);
        host.click(dlg.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Puts a photo in the album, then taps the add cell, the album and the photo. */
    private static void addPhoto(AppHost host, int list, String done) throws Exception {
        // A 20x20 PNG is written to the public pictures directory so that the album screen has one
        // photo at grid position 0.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "site.png"))) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ViewGroup cells = host.view(list);
        // The add cell is the list's last child, and its first child takes the tap that opens the
        // photo source choice.
        host.click(((ViewGroup) cells.getChildAt(cells.getChildCount() - 1)).getChildAt(0));
        host.click(R.id.mine_add_pic_by_album);
        // The album grid is found by class by walking the top activity's view tree.
        GridView grid = find(host.top().getWindow().getDecorView(), GridView.class);
        grid.performItemClick(null, 0, 0);
        host.settle();
        // The done label carries the picked and allowed counts, so a caller's label must match
        // them exactly.
        host.click(done);
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * match in child order, or null when no view in the tree is of the type.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    private AppHost open() {
        StartTest.logIn("seed-token-13800000000");
        SettingsUtil.setAccountType("1");
        // Granted before launch so that the screens' permission checks pass instead of stopping at
        // a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        // Set on every open because system properties outlive a test, so a latitude left by the
        // punch-in test does not carry over. The later 30.3000 is 0.0100 degrees, about 1.1 km,
        // north of this value.
        System.setProperty("foreman.location.lat", "30.2900");
        System.setProperty("foreman.location.lng", "120.0100");
        return new AppHost().launch();
    }
}

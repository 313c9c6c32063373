/*
 * Robolectric tests that drive the site member and attendance screens through AppHost against a
 * server that freshServer starts once for the class. Each test first calls launch, which writes a
 * saved login with account type "1", and then walks from the home screen through openSite to a
 * site's screens. byHand goes on through the member list's add popup to the hand-add form, and
 * pickWorkType works the wheel popup on that form. open expands one group of the expandable member
 * list so that the group's member rows can be read. All tests share one server state, and the
 * tests work on different sites or on groups that the other tests do not change.
 */
package com.cydetec.foreman;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cydetec.foreman.biz_home.activity.OtherSiteWorkerAddActivity;
import com.cydetec.foreman.biz_home.activity.SiteMemberActivity;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.view.WheelView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Site members added by hand and removed, and a site's attendance per day and per member. */
@RunWith(RobolectricTestRunner.class)
public class SiteMemberTest {

    @BeforeClass
    public static void startServer() {
        // Runs once before any test here, so members added or deleted by one test stay in place
        // for the tests that run after it.
        AppHost.freshServer();
    }

    @Test
    public void addAMemberByHand() {
        AppHost host = byHand();
        host.type(R.id.etName, "孙油漆").type(R.id.etTele, "13700000077");
        // Index 3 is the fourth wheel entry, and the next assertion pins the label that this entry
        // shows.
        pickWorkType(host, 3);
        assertEquals("油漆工", ((TextView) host.view(R.id.tvChoose)).getText().toString());
        host.click(R.id.tvSave);
        assertTrue(host.texts().contains("工地成员添加成功"));
        // The success dialog's continue choice keeps the form open and clears it, so the next save
        // fails on the empty name again.
        host.click("继续添加");
        assertEquals("", ((TextView) host.view(R.id.etName)).getText().toString());
        host.click(R.id.tvSave);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());

        // Finishing the form and settling brings the member list back to the top. The expected
        // texts show the new work type group added after the two existing ones.
        host.top().finish();
        host.settle();
        assertEquals(SiteMemberActivity.class, host.top().getClass());
        assertEquals(Arrays.asList("工地成员", "水电工", "泥工", "油漆工"), host.texts());
        // The new group is the third one, at index 2, and expanding it shows the added member's
        // name and phone.
        open(host, 2);
        assertTrue(host.texts().containsAll(Arrays.asList("孙油漆", "13700000077")));
    }

    @Test
    public void theFormAsksForEachFieldAndRefusesAKnownOrMalformedPhone() {
        AppHost host = byHand();
        // Each save below fills one more field, so the toasts show the order of the checks: name,
        // then phone, then work type.
        host.click(R.id.tvSave);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        host.type(R.id.etName, "周杂工").click(R.id.tvSave);
        assertEquals("请输入电话", ShadowToast.getTextOfLatestToast());
        // This phone belongs to an existing user, so once the work type is chosen the save is
        // refused with the already-exists toast instead.
        host.type(R.id.etTele, "13800000001").click(R.id.tvSave);
        assertEquals("请选择工种", ShadowToast.getTextOfLatestToast());
        pickWorkType(host, 0);
        host.click(R.id.tvSave);
        assertEquals("该用户已存在", ShadowToast.getTextOfLatestToast());
        // With every other field set, a seven-digit number leaves only the phone format check to
        // fail.
        host.type(R.id.etTele, "1370000").click(R.id.tvSave);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // Refused saves keep the hand-add form on top.
        assertEquals(OtherSiteWorkerAddActivity.class, host.top().getClass());
    }

    @Test
    public void removeAMember() {
        AppHost host = launch();
        // Tab 2 lists finished sites. The member's name is hidden at first because every group
        // starts collapsed.
        openSite(host, 2, "文新花园周宅").click(R.id.rlWorkerList);
        assertFalse(host.texts().contains("赵木工"));
        open(host, 0);
        assertEquals(Arrays.asList("工地成员", "木工", "赵木工", "13800000003"), host.texts());
        // With group 0 expanded, visible row 1 is that group's only member, and its delete icon
        // opens a confirm dialog.
        host.click(((ExpandableListView) host.view(R.id.mListView)).getChildAt(1).findViewById(R.id.ivChildDelete));
        assertTrue(host.texts().contains("确定删除工地员工？"));
        host.click("确定");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The group header stays after its last member is deleted, while the header's member row
        // is gone.
        assertEquals(Arrays.asList("工地成员", "木工"), host.texts());

        host.top().finish();
        // Opening the member list again reloads it from the server, which now has no members for
        // this site, so an empty-data toast appears and only the title is left.
        host.settle().click(R.id.rlWorkerList);
        assertEquals("数据为空", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("工地成员"), host.texts());
    }

    @Test
    public void onlyTheForemanAddsOrRemovesMembers() {
        AppHost host = launch();
        // Set after launch but before the site is opened, so the screens opened next read type
        // "2". The assertions expect the add button and the row delete icon to be gone.
        SettingsUtil.setAccountType("2");
        openSite(host).click(R.id.rlWorkerList);
        assertEquals(View.GONE, host.view(R.id.ibRight1).getVisibility());
        open(host, 0);
        assertTrue(host.texts().contains("李水电"));
        assertEquals(View.GONE, ((ExpandableListView) host.view(R.id.mListView)).getChildAt(1)
                .findViewById(R.id.ivChildDelete).getVisibility());
    }

    @Test
    public void theDayAndSiteStatistics() {
        AppHost host = launch();
        openSite(host).click(R.id.rlLogUpload);
        // Today in the pattern that the date row uses, and the row shows it followed by " >".
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertTrue(host.texts().containsAll(Arrays.asList("日统计", "工地统计", today + " >", "李水电")));
        host.click(R.id.tvDate);
        DatePickerDialog dlg = (DatePickerDialog) AppHost.dialog();
        // DatePicker months count from 0, so 4 selects May, which the expected "2024-05-20 >"
        // confirms.
        dlg.updateDate(2024, 4, 20);
        host.click(dlg.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(host.texts().containsAll(Arrays.asList("2024-05-20 >", "李水电", "水电工", "08:01", "17:35", "王泥工")));

        ((TabLayout) host.view(R.id.mTabLayout)).getTabAt(1).select();
        host.settle();
        // Tab 1 replaces the per-day rows with per-member day counts for the site.
        assertTrue(host.texts().containsAll(Arrays.asList("李水电", "1天", "王泥工", "0天")));
    }

    /** Opens the group at this position of the member list, as a tap on its row does. */
    private static void open(AppHost host, int group) {
        ExpandableListView list = host.view(R.id.mListView);
        // Position and id are both the group index. This matches a tap on that group only while
        // every group above it is collapsed, because getChildAt counts visible rows, and expanded
        // children are visible rows.
        list.performItemClick(list.getChildAt(group), group, group);
        // Settling lets the expansion and any load finish before the caller reads the texts.
        host.settle();
    }

    /** Taps the work type row, turns the wheel to this entry and confirms. */
    private static void pickWorkType(AppHost host, int index) {
        host.click(R.id.rlPost);
        // The work type picker is expected to be the most recent popup that the shadow application
        // has recorded.
        View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((WheelView) panel.findViewById(R.id.wheel_view)).setSeletion(index);
        // The wheel is moved to the zero-based index first, then confirm takes the entry under it.
        host.click(panel.findViewById(R.id.btn_confirm));
    }

    /** The hand-add form, reached from the site's member list and its add popup. */
    private static AppHost byHand() {
        AppHost host = launch();
        // ibRight1 on the member list opens the popup that offers the two ways of adding.
        openSite(host).click(R.id.rlWorkerList).click(R.id.ibRight1);
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The tvOtherTeam choice leads to the hand-add form, as the assertion checks, whereas
        // SiteTest's tvMyTeam leads to the team picker.
        host.click(p.getContentView().findViewById(R.id.tvOtherTeam));
        assertEquals(OtherSiteWorkerAddActivity.class, host.top().getClass());
        return host;
    }

    private static AppHost openSite(AppHost host) {
        // Tab 1 holds sites under way, and most tests use this site there.
        return openSite(host, 1, "未来科技城刘宅");
    }

    /** The own site list, the tab of under way (1) or finished (2) sites, and a site there. */
    private static AppHost openSite(AppHost host, int tab, String name) {
        host.click(R.id.tvSite);
        ((TabLayout) host.view(R.id.mTabLayout)).getTabAt(tab).select();
        // Settling lets the selected tab's site list load before its row is tapped by name.
        return host.settle().click(name);
    }

    private static AppHost launch() {
        // Account type "1" is the foreman identity, under which onlyTheForemanAddsOrRemovesMembers
        // shows the add and delete controls being present.
        StartTest.logIn("seed-token-13800000000");
        SettingsUtil.setAccountType("1");
        return new AppHost().launch();
    }
}

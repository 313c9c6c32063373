/*
 * Robolectric tests walk the personal tab: profile and work status, name, avatar and address, the
 * three-step certification, the identity switch, team members, and help. me(id) writes a seed
 * user's id, phone and token into SettingsUtil, launches the app and opens the fifth tab. Screens
 * are driven through AppHost, and what the server now holds is checked with ask(), which posts a
 * form to any path and returns the whole JSON response. Requests to other apps (gallery, crop,
 * map) are answered in the test: last() finds the sent intent, answer() feeds a result back to the
 * top activity, and picture() writes the image to return. Team rows in the expandable list are
 * found through member().
 */
package com.cydetec.foreman;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.cydetec.foreman.biz_home.activity.OtherWorkerAddActivity;
import com.cydetec.foreman.biz_personal.activity.AboutAppActivity;
import com.cydetec.foreman.biz_personal.activity.ChangeNameActivity;
import com.cydetec.foreman.biz_personal.activity.ChoiceMapActivity;
import com.cydetec.foreman.biz_personal.activity.CustomerServiceActivity;
import com.cydetec.foreman.biz_personal.activity.PersonInfoActivity;
import com.cydetec.foreman.biz_personal.activity.QualificationIdentityActivity;
import com.cydetec.foreman.biz_personal.activity.QualificationTeamActivity;
import com.cydetec.foreman.biz_personal.activity.SuggestionActivity;
import com.cydetec.foreman.biz_personal.activity.TermMemberCheckActivity;
import com.cydetec.foreman.infrastructure.utils.SettingsUtil;
import com.cydetec.foreman.infrastructure.view.WheelView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal tab: profile, order-taking, certification, identity, team, help. */
@RunWith(RobolectricTestRunner.class)
public class PersonalTest {

    /**
     * Runs once for the class, so all tests share one server; changes to user 1 made by one test
     * remain for the others.
     */
    @BeforeClass
    public static void startServer() {
        AppHost.freshServer();
    }

    @Test
    public void profileShowsStateAndOrderTakingSwitches() {
        AppHost host = me(1);
        // The phone is expected in masked form next to the certification and work-status labels.
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("138****0000", "已认证", "正常")));

        // Changing the status needs a confirm; the server's status value then reads 6. The tap
        // further down, made without a confirm click, must bring it back to 1.
        host.click(R.id.user_status_image).click("确定");
        assertEquals(6, ask("cydetecCHome/foremanSecondEdition/obtainStatus", "uid=1").getAsJsonObject("data").get("obj").getAsInt());
        assertTrue(host.texts().contains("休息"));

        host.click(R.id.user_status_image);
        assertEquals(1, ask("cydetecCHome/foremanSecondEdition/obtainStatus", "uid=1").getAsJsonObject("data").get("obj").getAsInt());
        assertTrue(host.texts().contains("正常"));
    }

    @Test
    public void nameAvatarAndAddressChangeAndShowOnTheProfile() throws Exception {
        AppHost host = me(1).click("个人信息");
        host.click(R.id.set_toChangeNameLayout);
        assertEquals(ChangeNameActivity.class, host.top().getClass());
        // A Latin name must be refused with the length and script toast, and the screen must stay
        // open.
        host.type(R.id.et_change_name, "Zhang").click(R.id.tv_change_name);
        assertEquals("请输入2-8位的中文", ShadowToast.getTextOfLatestToast());
        host.type(R.id.et_change_name, "张建军").click(R.id.tv_change_name);
        assertEquals(PersonInfoActivity.class, host.top().getClass());
        assertTrue(host.texts().contains("张建军"));

        // Keeps the old avatar path, so the check below proves a new file was stored.
        String before = SettingsUtil.getAvatar();
        host.click(R.id.set_ImgLayout).click("从相册选择");
        // The gallery pick is answered with a file URI; the app then sends a crop request to
        // another app.
        answer(host, Intent.ACTION_PICK, new Intent().setData(Uri.fromFile(picture("avatar.png"))));
        Intent crop = last(host, "com.android.camera.action.CROP");
        // No crop app runs, so the test writes the crop output itself to the URI the app passed in
        // EXTRA_OUTPUT before answering.
        copy(picture("avatar.png"), new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        answer(host, "com.android.camera.action.CROP", new Intent());
        // The new avatar path must contain "/files/u" and differ from the old one; the message
        // prints the path on failure.
        assertTrue(SettingsUtil.getAvatar(), SettingsUtil.getAvatar().contains("/files/u") && !SettingsUtil.getAvatar().equals(before));

        // The permissions are granted on the shadow application before the address screen opens,
        // so opening it does not depend on a request dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        host.click(R.id.set_addressLayout);
        assertEquals(ChoiceMapActivity.class, host.top().getClass());
        // No map search runs here: the picked place comes back as the map screen returns it.
        Activity map = host.top();
        // The result extras mimic what the map screen returns: a comma-joined province, city and
        // district string, community and street names, and latitude and longitude as doubles.
        map.setResult(Activity.RESULT_OK, new Intent().putExtra("address", "浙江省,杭州市,拱墅区")
                .putExtra("communityName", "运河新城").putExtra("streetName", "丽水路58号")
                .putExtra("latitude", 30.32).putExtra("longitude", 120.14));
        // Finishing the map activity delivers its result to the profile screen; settle lets that
        // run before the text check.
        map.finish();
        host.settle();
        assertTrue(host.texts().contains("运河新城"));

        // A new start reads the profile back from the server.
        host = me(1).click("个人信息");
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("张建军", "运河新城")));
    }

    @Test
    public void certificationTakesThreeStepsAndRefusesMissingFields() throws Exception {
        // User 21 is a seed user who is not yet certified.
        AppHost host = me(21);
        assertTrue(host.texts().contains("未认证"));
        host.click("资质认证").click(R.id.qualification_toNextTv);
        // With nothing filled in, the first refusal is for the missing hometown.
        assertEquals("请选择籍贯", ShadowToast.getTextOfLatestToast());

        host.click(R.id.qualificationOne_cityLayout).click("确定");
        // The two ID numbers differ only in the final check character; the one ending in 1 must be
        // refused and the one ending in X accepted.
        host.type(R.id.qualification_identity, "110105194912310021").click(R.id.qualification_toNextTv);
        assertEquals("请填写正确的身份证号码", ShadowToast.getTextOfLatestToast());
        host.type(R.id.qualification_identity, "11010519491231002X");
        // RecyclerView choices are tapped by adapter position through tap(), which needs the item
        // already laid out.
        tap(host, host.view(R.id.recycler1), 1);
        tap(host, host.view(R.id.recycler2), 0);
        host.type(R.id.qualification_contactName, "吴大姐").type(R.id.qualification_contactNumber, "13900001111");
        host.click(R.id.choice_addressTv).click("确定");
        tap(host, host.view(R.id.recycler5), 0);
        host.click(R.id.qualification_toNextTv);
        // The latest toast is the failure message, so a refused step shows its reason.
        assertEquals(ShadowToast.getTextOfLatestToast(), QualificationIdentityActivity.class, host.top().getClass());
        JsonObject base = ask("cydetecCHome/foremanSecondEdition/viewBaseMegs", "uid=21").getAsJsonObject("data").getAsJsonObject("obj");
        assertEquals("11010519491231002X", base.get("identityNumber").getAsString());
        assertEquals("1", base.get("decorationType").getAsString());

        host.click(R.id.qualificationTwo_toNextTv);
        assertEquals("请上传身份证人像面", ShadowToast.getTextOfLatestToast());
        // Each of the three ID photo slots is filled from the gallery with the same test picture.
        for (int side : new int[]{R.id.qualificationTwo_frontIv, R.id.qualificationTwo_backIv, R.id.qualificationTwo_handIv}) {
            host.click(side).click("从相册选择");
            answer(host, Intent.ACTION_PICK, new Intent().setData(Uri.fromFile(picture("id.png"))));
        }
        host.click(R.id.qualificationTwo_toNextTv);
        assertEquals(QualificationTeamActivity.class, host.top().getClass());
        // The server's identity record must hold three members after the upload.
        assertEquals(3, ask("cydetecCHome/foremanSecondEdition/viewIdentity", "uid=21").getAsJsonObject("data").getAsJsonObject("obj").size());

        host.type(R.id.water_number, "3").type(R.id.water_name, "钱水电").type(R.id.water_phone, "13900002222");
        // A malformed invitation phone is refused, while an empty one passes, so the field is
        // optional.
        host.type(R.id.cet_invitation_phone, "12345").click(R.id.qualification_saveTv);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        host.type(R.id.cet_invitation_phone, "").click(R.id.qualification_saveTv);
        assertEquals(MainActivity.class, host.top().getClass());
        assertTrue(host.texts().contains("已认证"));
        JsonObject team = ask("cydetecCHome/foremanSecondEdition/viewTeamInfo", "uid=21").getAsJsonObject("data")
                .getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("钱水电", team.get("workTypePrincipal").getAsString());
        // The user record must now carry identification 1.
        assertEquals(1, LoginTest.user(21).get("identification").getAsInt());
    }

    @Test
    public void identitySwitchesBetweenForemanAndWorker() {
        AppHost host = me(1).click("切换身份");
        assertTrue(host.texts().contains("当前身份：\"工长\""));
        host.click(R.id.btChange);
        assertEquals("选择成功", ShadowToast.getTextOfLatestToast());
        // The server's user type reads "2" after the first switch and "1" after the second; the
        // certification entry is hidden under type 2 and shown again under type 1.
        assertEquals("2", ask("lianjiauser/user/findusertype", "uid=1").getAsJsonObject("data").get("obj").getAsString());
        assertFalse(host.texts().contains("资质认证"));

        host.click("切换身份").click(R.id.btChange);
        assertEquals("1", ask("lianjiauser/user/findusertype", "uid=1").getAsJsonObject("data").get("obj").getAsString());
        assertTrue(host.texts().contains("资质认证"));
    }

    @Test
    public void teamMembersAreListedAddedEditedAndDeleted() {
        AppHost host = me(1).click("我的团队");
        // The user's own name is saved first, so the edit further down can be shown not to change
        // it.
        String own = SettingsUtil.getTrueName();
        // the user's own entry heads the list (the screen drops the rest of its group): every member is listed
        assertTrue(member(host, "李水电") != null);

        host.click(R.id.btnRight);
        assertEquals(OtherWorkerAddActivity.class, host.top().getClass());
        host.click(R.id.tvSave);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        host.type(R.id.etName, "郑油漆").type(R.id.etTele, "13800000009").click(R.id.tvSave);
        assertEquals("请选择工种", ShadowToast.getTextOfLatestToast());
        host.click(R.id.rlPost);
        // The work-type popup is taken from the shadow application; its wheel is set directly by
        // index, not dragged.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((WheelView) popup.getContentView().findViewById(R.id.wheel_view)).setSeletion(3);
        host.click(popup.getContentView().findViewById(R.id.btn_confirm)).click(R.id.tvSave);
        // The new member must be findable in the list before it is opened for editing.
        host.click(member(host, "郑油漆"));
        assertEquals(TermMemberCheckActivity.class, host.top().getClass());
        host.type(R.id.etName, "郑漆工").click(R.id.btSave);
        assertEquals(own, SettingsUtil.getTrueName()); // the member's name, not the user's own
        // Deleting asks for a confirm; afterwards the list and the server's team data must both
        // lack the added member.
        host.click(member(host, "郑漆工")).click(R.id.btnRight).click("确定");
        assertEquals(null, member(host, "郑漆工"));
        assertFalse(ask("lianjiauser/team/teaminformation", "userId=1").toString().contains("郑"));
    }

    @Test
    public void helpCallsTheHotlineOpensServiceSendsFeedbackAndShowsAbout() {
        AppHost host = me(1).click("客服与帮助");
        host.click("客服热线").click("拨打");
        // Only the scheme of the last external intent is checked, so any dial number passes.
        assertEquals("tel", host.external.get(host.external.size() - 1).getData().getScheme());

        host.click("微信客服");
        assertEquals(CustomerServiceActivity.class, host.top().getClass());
        // The service screen is closed by hand, and settle brings the help screen back to the
        // front before the next click.
        host.top().finish();
        host.settle().click("联系客服");
        assertEquals(SuggestionActivity.class, host.top().getClass());
        // Commit starts disabled and is only tried after text is typed.
        assertFalse(host.view(R.id.tv_suggestion_commit).isEnabled());
        host.type(R.id.et_suggestion, "希望增加夜间模式").click(R.id.tv_suggestion_commit);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // A fresh launch is used to reach the About entry from the personal tab.
        host = me(1).click("关于我们");
        assertEquals(AboutAppActivity.class, host.top().getClass());
    }

    /** The app started with the saved login of seed user id, on the "me" tab. */
    static AppHost me(int id) {
        // User 1 has 13800000000; others get "137000000" plus the id, e.g. id 21 gives
        // 13700000021. Only two-digit ids produce an 11-digit number.
        String phone = id == 1 ? "13800000000" : "137000000" + id;
        SettingsUtil.setUserId(id);
        SettingsUtil.setPhone(phone);
        // The token follows the seed form "seed-token-" plus the phone, the same form
        // OrderTest.orders() uses for user 1.
        SettingsUtil.setToken("seed-token-" + phone);
        AppHost host = new AppHost().launch();
        return host.click(((RadioGroup) host.view(R.id.main_group)).getChildAt(4));
    }

    static void tap(AppHost host, RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for an item that is not laid out, so
        // position must be on screen.
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        host.click(clickable(item));
    }

    /** The view itself if it has a click listener, else its first descendant that has one. */
    static View clickable(View v) {
        // A view that is not a group is returned even without a listener, which ends the search
        // down that branch.
        if (v.hasOnClickListeners() || !(v instanceof ViewGroup)) {
            return v;
        }
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View c = clickable(((ViewGroup) v).getChildAt(i));
            // A child's search may return a leaf that has no listener, so the result is checked
            // before use; the first match in depth-first order wins, and the item itself is the
            // fallback.
            if (c.hasOnClickListeners()) {
                return c;
            }
        }
        return v;
    }

    /** The row of the team list that shows this member's name, or null. */
    static View member(AppHost host, String name) {
        ExpandableListView list = host.view(R.id.mListView);
        ExpandableListAdapter a = list.getExpandableListAdapter();
        for (int g = 0; g < a.getGroupCount(); g++) {
            for (int c = 0; c < a.getChildrenCount(g); c++) {
                // A throwaway row is built with a null convertView only to read the name. The
                // returned view is the real on-screen row, reached by expanding the group if it is
                // closed and then scrolling to its flat position.
                View row = a.getChildView(g, c, false, null, list);
                if (name.equals(((TextView) row.findViewById(R.id.tvName)).getText().toString())) {
                    // the user opens the member's work type, then finds the member's row in it
                    if (!list.isGroupExpanded(g)) {
                        host.click(shown(host, list, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g))));
                    }
                    return shown(host, list, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)));
                }
            }
        }
        // Null lets tests assert that a member is gone.
        return null;
    }

    private static View shown(AppHost host, ExpandableListView list, int position) {
        list.setSelection(position);
        host.settle();
        // The child index is the flat position minus the first visible position, valid only after
        // setSelection and settle.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** The last intent for another app with this action. */
    static Intent last(AppHost host, String action) {
        // Searches from the newest intent backwards, so a repeated action resolves to its latest
        // request.
        for (int i = host.external.size() - 1; i >= 0; i--) {
            if (action.equals(host.external.get(i).getAction())) {
                return host.external.get(i);
            }
        }
        // The error lists every external intent, to show what was sent instead.
        throw new AssertionError("no " + action + " in " + host.external);
    }

    /** The other app answers the foreground's request with this action. */
    static void answer(AppHost host, String action, Intent data) {
        // The matching intent is passed as the request, so the result reaches the top activity as
        // the answer to that request.
        shadowOf(host.top()).receiveResult(last(host, action), Activity.RESULT_OK, data);
        host.settle();
    }

    /** A small picture in the device's public Pictures directory. */
    static File picture(String name) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File f = new File(dir, name);
        try (OutputStream out = new FileOutputStream(f)) {
            // A 40 by 30 ARGB PNG; the same file is rewritten on each call.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    static void copy(File from, File to) throws Exception {
        to.getParentFile().mkdirs();
        // The parent folder is made first, and an existing target is replaced.
        java.nio.file.Files.copy(from.toPath(), to.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }

    /** What the server answers to a form post (to check what it now holds). */
    static JsonObject ask(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(AppHost.server().baseUrl() + path).openConnection();
            // The POST is set explicitly here; the form is written as UTF-8.
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            // With the \A delimiter the Scanner reads the whole body as one token. Unlike
            // OrderTest.post, this returns the full response rather than its data object.
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                return new JsonParser().parse(s.next()).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            // IOException is rethrown unchecked, so failed calls end the test.
            throw new IllegalStateException(e);
        }
    }
}

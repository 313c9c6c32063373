/*
 * Drives the community tab end to end against StubServer. community() logs in with TOKEN, launches
 * the app and taps the fourth button of the main radio group; shownFeed() and texts() then read
 * the feed page currently in front. call(), newPost() and details() use the server's community
 * endpoints directly, both to prepare posts and to check what the app changed. The class shares
 * one server, so posts, likes and comments made by one test stay for the tests after it. The very
 * tall screen qualifier gives lists room to lay out more rows at once.
 */
package com.cydetec.foreman;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cydetec.foreman.biz_community.activity.CommunityPersonalActivity;
import com.cydetec.foreman.biz_community.activity.PostDetailsActivity;
import com.cydetec.foreman.biz_community.activity.PostListActivity;
import com.cydetec.foreman.biz_community.activity.PostPublishActivity;
import com.cydetec.foreman.biz_community.fragment.CommunityListFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Community tab: feed by topic, own posts and favourites, publish, read/like/favourite/comment, author page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class CommunityTest {

    /**
     * The seeded foreman's remember token, used both to log the app in and in the direct calls to
     * the server.
     */
    private static final String TOKEN = "seed-token-13800000000";
    /** Seeded posts: the foreman's own (装修解答), and two of 孙工长 (我要招工, 围观工地). */
    private static final String OWN = "卫生间防水刷几遍合适？";
    /**
     * A seeded post of another author, in the hiring topic; the favourites tab shows it, so it is
     * among the foreman's favourites.
     */
    private static final String HIRING = "招两名熟练泥工，杭州西湖区，长期合作。";
    private static final String SITE = "今天去围观了一个工地，水电做得很规范。";

    @BeforeClass
    public static void startServer() {
        // Starts the server with only its seed before Robolectric creates the application of the
        // first test.
        AppHost.freshServer();
    }

    @Test
    public void feedByTopicOwnPostsAndFavourites() throws Exception {
        AppHost host = community();
        // The feed in front when the tab opens shows posts of more than one topic: the foreman's
        // own and a site-visit post.
        List<String> all = texts(shownFeed(host));
        assertTrue(all.toString(), all.contains(OWN) && all.contains(SITE));

        host.click("我要招工");
        List<String> hiring = texts(shownFeed(host));
        assertTrue(hiring.toString(), hiring.contains(HIRING));
        assertFalse(hiring.contains(OWN));
        // The hiring tab holds only the other author's post, so no delete action is shown there.
        assertFalse("only own posts can be deleted", hiring.contains("删除"));

        // a tab visited again, after the pager went two tabs and more away, still shows its post once
        host.click("围观工地").click("我要求职").click("其他").click("围观工地");
        // After the pager has gone far from a tab and come back, a reload that appended to the old
        // rows would show the post twice; exactly one copy must be shown.
        assertEquals(1, Collections.frequency(texts(shownFeed(host)), SITE));

        host.click(R.id.ibPersonalCenter);
        // The personal centre opens a list of the foreman's own posts only.
        assertEquals(PostListActivity.class, host.top().getClass());
        assertTrue(host.texts().contains(OWN));
        assertFalse(host.texts().contains(HIRING));
        // The favourites tab swaps the list: the favourited post appears and the own post is gone.
        host.click(R.id.rbCollect);
        assertTrue(host.texts().contains(HIRING));
        assertFalse(host.texts().contains(OWN));
    }

    @Test
    public void deleteOwnPost() throws Exception {
        // The post is made through the server so the app shows it without going through the
        // publish screen.
        int id = newPost("这条帖子马上就要被删除掉了");
        AppHost host = community();
        host.click(R.id.ibPersonalCenter);
        // Index 5 is where the newest own post's text falls in this screen's layout order; a
        // layout change moves it.
        assertEquals("这条帖子马上就要被删除掉了", host.texts().get(5));
        host.click("删除");
        // The confirm dialog is in front, so texts() reads the dialog, with the question second.
        assertEquals("确认删除该帖子？", host.texts().get(1));
        host.click("确定");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(host.texts().contains("这条帖子马上就要被删除掉了"));
        // Once the post is deleted the detail call fails, so details() returns the envelope and
        // its msg.
        assertEquals("帖子已删除", details(id).get("msg").getAsString());
    }

    @Test
    public void publishPostWithTopicTextAndPhoto() throws Exception {
        // The PNG must exist before the picker opens so that the album lists it.
        picture("publish.png");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppHost host = community();
        host.click(R.id.rlPublish);
        assertEquals(PostPublishActivity.class, host.top().getClass());

        // Text alone cannot publish: the topic check comes first.
        host.type(R.id.etPostContent, "地面找平怎么验收才算合格？").click("发布");
        assertEquals("请选择帖子的主题", ShadowToast.getTextOfLatestToast());
        host.click(R.id.rlChoosePostTopic);
        PopupWindow topics = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The topic list is a popup; its entry is found by its exact text and tapped through
        // AppHost.
        host.click(find(topics.getContentView(), "装修解答"));
        assertEquals("装修解答", ((TextView) host.view(R.id.tvPostTopic)).getText().toString());
        // Five characters are too short; the toast names the 10-character minimum.
        host.type(R.id.etPostContent, "怎么验收？").click("发布");
        assertEquals("帖子内容不得少于10个字", ShadowToast.getTextOfLatestToast());

        RecyclerView grid = host.view(R.id.mRecyclerView);
        // The first grid cell opens the menu; the album entry starts the picker activity.
        host.click(grid.getChildAt(0).findViewById(R.id.select_image)).click("从相册选择");
        assertEquals(ImageGridActivity.class, host.top().getClass());
        GridView album = (GridView) find(host.top().getWindow().getDecorView(), GridView.class);
        album.performItemClick(album.getChildAt(0), 0, 0);
        // The done label counts the picks out of this screen's limit, so after one pick it must be
        // "完成(1/9)".
        host.click("完成(1/9)");
        assertEquals(2, grid.getAdapter().getItemCount());

        // Topic, long enough text and one photo together pass every check and publish.
        host.type(R.id.etPostContent, "地面找平怎么验收才算合格？").click("发布");
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(shownFeed(host)).contains("地面找平怎么验收才算合格？"));
        // Takes the first entry of topic type 4 as the new post, so the server must list newest
        // first.
        JsonObject post = call("queryForumPostList", "topicType", "4", "pageNum", "1")
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("地面找平怎么验收才算合格？", post.get("postContent").getAsString());
        JsonArray pictures = post.getAsJsonArray("pictureUrlsList");
        assertEquals(1, pictures.size());
        // The file was written as PNG, whose first byte is 0x89; a stored first byte of 0xFF is
        // the start of a JPEG, so the app re-encoded the photo before sending it.
        try (InputStream stored = new URL(pictures.get(0).getAsString()).openStream()) {
            assertEquals("compressed to JPEG before upload", 0xFF, stored.read());
        }
    }

    @Test
    public void readLikeFavouriteAndCommentWithAndWithoutPhoto() throws Exception {
        // The new post gets topic 6, so the detail page shows "#其他#" and, being unseen, one view
        // and no comments.
        int id = newPost("大家看看这个吊顶做得怎么样");
        AppHost host = community();
        host.click("大家看看这个吊顶做得怎么样");
        assertEquals(PostDetailsActivity.class, host.top().getClass());
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("#其他#", "张建国", "浏览1", "评论（0）")));

        // A like tap turns the count to 1 and a second tap back to 0; the server agrees after each
        // tap.
        host.click(R.id.tvLike);
        assertEquals("1", ((TextView) host.view(R.id.tvLike)).getText().toString());
        assertEquals(1, details(id).get("isLike").getAsInt());
        host.click(R.id.tvLike);
        assertEquals("0", ((TextView) host.view(R.id.tvLike)).getText().toString());
        assertEquals(0, details(id).get("likeNum").getAsInt());

        host.click(R.id.ibCollect);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, details(id).get("isCollected").getAsInt());

        // Sending with neither text nor picture is refused before any call is made.
        host.click(R.id.tvComment).click("发送");
        assertEquals("请输入评论内容或图片", ShadowToast.getTextOfLatestToast());
        host.type(R.id.etInput, "龙骨间距要再密一点").click("发送");
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // A sent comment raises the counter and its text shows in the list.
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("评论（1）", "龙骨间距要再密一点")));

        // A comment with a photo from the system album (answered here as the album app would).
        host.click(R.id.tvComment);
        // The comment dialog is kept now because the chooser opened next becomes the latest
        // dialog.
        Dialog comment = AppHost.dialog();
        host.click(R.id.ivImage);
        ((AlertDialog) AppHost.dialog()).getListView().performItemClick(null, 1, 1);
        // The pick intent has no component, so settle() records it in external instead of opening
        // an activity.
        Intent pick = host.settle().external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The result goes straight to the detail activity, carrying a file Uri to a fresh PNG, as
        // the album app would return it.
        shadowOf(host.top()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("comment.png"))));
        // The picked image is previewed in the comment dialog before sending.
        assertEquals(View.VISIBLE, comment.findViewById(R.id.rlImage).getVisibility());
        host.click(comment.findViewById(R.id.tvSubmit));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertTrue(host.texts().contains("评论（2）"));
        // The newest comment comes first, and its picture URL points at a file the server stored.
        JsonObject newest = call("queryCommentList", "postId", "" + id, "pageNum", "1")
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertTrue(newest.get("pictureUrls").getAsString().contains("/files/"));
        RecyclerView list = host.view(R.id.mRecyclerView);
        // The row at child index 1 must show its image view.
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.ivImage).getVisibility());
    }

    @Test
    public void authorPage() {
        AppHost host = community();
        host.click("我要招工");
        View feed = shownFeed(host);
        // findViewById returns the first avatar of the hiring feed, the post by the other author.
        host.click(feed.findViewById(R.id.ivAvatar));
        assertEquals(CommunityPersonalActivity.class, host.top().getClass());
        // The author page lists both of that author's seeded posts, matching the count of 2.
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList(
                "孙工长", "杭州市", "发帖 2", HIRING, SITE)));
    }

    /** Logs in as the seeded foreman, starts the app and opens the community tab. */
    private static AppHost community() {
        StartTest.logIn(TOKEN);
        AppHost host = new AppHost().launch();
        // The community tab is the fourth button of the main radio group, tapped through AppHost
        // like any view.
        return host.click(((RadioGroup) host.view(R.id.main_group)).getChildAt(3));
    }

    /** The list of the feed tab in front. */
    private static View shownFeed(AppHost host) {
        // The pager keeps several feed fragments alive; only the one whose user-visible hint is
        // set, and whose view still exists, is the tab in front.
        for (Fragment f : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof CommunityListFragment && f.getUserVisibleHint() && f.getView() != null) {
                return f.getView();
            }
        }
        // Fails the test when no feed fragment is in front, for example when another screen is on
        // top.
        throw new AssertionError("no feed tab in front");
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // Unlike AppHost.texts(), this reads only the subtree of v; texts are trimmed and empty
        // ones skipped.
        if (v.getVisibility() == View.VISIBLE && v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0) {
            out.add(((TextView) v).getText().toString().trim());
        }
        // The loop condition stops at once for hidden views and for views that are not groups, so
        // hidden subtrees add nothing.
        for (int i = 0; v.getVisibility() == View.VISIBLE && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** A fresh post of the seeded foreman (topic 其他), made through the server; answers its id. */
    private static int newPost(String text) throws Exception {
        // After adding, the foreman's own list (postType 0) is read and its first entry taken as
        // the new post, which relies on newest-first order.
        call("addForumPost", "rememberToken", TOKEN, "topicType", "6", "postContent", text);
        return call("queryPostList", "token", TOKEN, "postType", "0", "pageNum", "1")
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsInt();
    }

    /** The post as the server now holds it (data.obj), or the failed envelope. */
    private static JsonObject details(int id) throws Exception {
        JsonObject r = call("queryPostDetailsById", "rememberToken", TOKEN, "postId", "" + id);
        // A code of 0 answers data.obj; any other code answers the whole envelope, whose msg
        // callers can read.
        return r.get("code").getAsInt() == 0 ? r.getAsJsonObject("data").getAsJsonObject("obj") : r;
    }

    /** A small PNG in the device's Pictures, where the album lists it. */
    private static File picture(String name) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // Drawn with the desktop JVM's ImageIO, as a 64×48 RGB image filled with the default
        // colour.
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        img.getGraphics().fillRect(0, 0, 64, 48);
        File f = new File(dir, name);
        ImageIO.write(img, "png", f);
        // Returned so a caller can hand its Uri back as a picked file.
        return f;
    }

    /** The first view under v that is of this class, or a text view showing this text. */
    private static View find(View v, Object what) {
        // A Class matches by type, anything else by exact text equality, without trimming;
        // visibility is not checked.
        if (what instanceof Class ? ((Class<?>) what).isInstance(v)
                : v instanceof TextView && what.equals(((TextView) v).getText().toString())) {
            return v;
        }
        // Children are searched in order, depth first, so the first match in layout order is
        // returned.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), what);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Calls a community endpoint of the stand-in server as another program would, answering its JSON. */
    static JsonObject call(String path, String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        // Keys go into the body as they are while values are URL-encoded as UTF-8; kv must hold
        // pairs, since an odd count throws at kv[i + 1].
        for (int i = 0; i < kv.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(AppHost.server().baseUrl() + "cydetecCHome/community/" + path).openConnection();
        // Enabling output makes HttpURLConnection send the request as a POST.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        // HttpURLConnection throws from getInputStream for an error status, so only successful
        // answers are parsed.
        try (InputStream in = c.getInputStream()) {
            return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}

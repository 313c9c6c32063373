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

    private static final String TOKEN = "seed-token-13800000000";

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Test
    public void feedByTopicOwnPostsAndFavourites() {
        AppHost host = community();
        List<String> all = texts(shownFeed(host));
        assertTrue(all.toString(), all.contains("卫生间防水刷几遍合适？") && all.contains("今天去围观了一个工地，水电做得很规范。"));

        host.click("我要招工");
        List<String> hiring = texts(shownFeed(host));
        assertTrue(hiring.toString(), hiring.contains("招两名熟练泥工，杭州西湖区，长期合作。"));
        assertFalse(hiring.contains("卫生间防水刷几遍合适？"));
        assertFalse("only own posts can be deleted", hiring.contains("删除"));

        host.click(R.id.ibPersonalCenter);
        assertEquals(PostListActivity.class, host.top().getClass());
        assertTrue(host.texts().contains("卫生间防水刷几遍合适？"));
        assertFalse(host.texts().contains("招两名熟练泥工，杭州西湖区，长期合作。"));
        host.click(R.id.rbCollect);
        assertTrue(host.texts().contains("招两名熟练泥工，杭州西湖区，长期合作。"));
        assertFalse(host.texts().contains("卫生间防水刷几遍合适？"));
    }

    @Test
    public void deleteOwnPost() throws Exception {
        int id = newPost("这条帖子马上就要被删除掉了");
        AppHost host = community();
        host.click(R.id.ibPersonalCenter);
        assertEquals("这条帖子马上就要被删除掉了", host.texts().get(5));
        host.click("删除");
        assertEquals("确认删除该帖子？", host.texts().get(1));
        host.click("确定");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(host.texts().contains("这条帖子马上就要被删除掉了"));
        assertEquals("帖子已删除", details(id).get("msg").getAsString());
    }

    @Test
    public void publishPostWithTopicTextAndPhoto() throws Exception {
        picture("publish.png");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppHost host = community();
        host.click(R.id.rlPublish);
        assertEquals(PostPublishActivity.class, host.top().getClass());

        host.type(R.id.etPostContent, "地面找平怎么验收才算合格？").click(R.id.btnRight);
        assertEquals("请选择帖子的主题", ShadowToast.getTextOfLatestToast());
        host.click(R.id.rlChoosePostTopic);
        PopupWindow topics = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        find(topics.getContentView(), "装修解答").performClick();
        host.settle();
        assertEquals("装修解答", ((TextView) host.view(R.id.tvPostTopic)).getText().toString());
        host.type(R.id.etPostContent, "怎么验收？").click(R.id.btnRight);
        assertEquals("帖子内容不得少于10个字", ShadowToast.getTextOfLatestToast());

        RecyclerView grid = host.view(R.id.mRecyclerView);
        grid.getChildAt(0).findViewById(R.id.select_image).performClick();
        host.settle().click("从相册选择");
        assertEquals(ImageGridActivity.class, host.top().getClass());
        GridView album = (GridView) find(host.top().getWindow().getDecorView(), GridView.class);
        album.performItemClick(album.getChildAt(0), 0, 0);
        host.click("完成(1/9)");
        assertEquals(2, grid.getAdapter().getItemCount());

        host.type(R.id.etPostContent, "地面找平怎么验收才算合格？").click(R.id.btnRight);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(shownFeed(host)).contains("地面找平怎么验收才算合格？"));
        JsonObject post = call("cydetecCHome/community/queryForumPostList", "topicType", "4", "pageNum", "1")
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("地面找平怎么验收才算合格？", post.get("postContent").getAsString());
        JsonArray pictures = post.getAsJsonArray("pictureUrlsList");
        assertEquals(1, pictures.size());
        byte[] stored = fetch(pictures.get(0).getAsString());
        assertEquals("compressed to JPEG before upload", (byte) 0xFF, stored[0]);
    }

    @Test
    public void readLikeFavouriteAndComment() throws Exception {
        int id = newPost("大家看看这个吊顶做得怎么样");
        AppHost host = community();
        host.click("大家看看这个吊顶做得怎么样");
        assertEquals(PostDetailsActivity.class, host.top().getClass());
        assertTrue(host.texts().toString(), host.texts().containsAll(java.util.Arrays.asList("#其他#", "张建国", "浏览1", "评论（0）")));

        host.click(R.id.tvLike);
        assertEquals("1", ((TextView) host.view(R.id.tvLike)).getText().toString());
        assertEquals(1, details(id).getAsJsonObject("data").getAsJsonObject("obj").get("isLike").getAsInt());
        host.click(R.id.tvLike);
        assertEquals("0", ((TextView) host.view(R.id.tvLike)).getText().toString());
        assertEquals(0, details(id).getAsJsonObject("data").getAsJsonObject("obj").get("likeNum").getAsInt());

        host.click(R.id.ibCollect);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, details(id).getAsJsonObject("data").getAsJsonObject("obj").get("isCollected").getAsInt());

        host.click(R.id.tvComment).click("发送");
        assertEquals("请输入评论内容或图片", ShadowToast.getTextOfLatestToast());
        host.type(R.id.etInput, "龙骨间距要再密一点").click("发送");
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertTrue(host.texts().toString(), host.texts().containsAll(java.util.Arrays.asList("评论（1）", "龙骨间距要再密一点")));
    }

    @Test
    public void commentWithPhoto() throws Exception {
        File photo = picture("comment.png");
        int id = newPost("新做的背景墙，欢迎大家点评");
        AppHost host = community();
        host.click("新做的背景墙，欢迎大家点评").click(R.id.tvComment);
        Dialog comment = AppHost.dialog();
        host.click(R.id.ivImage);
        ((AlertDialog) AppHost.dialog()).getListView().performItemClick(null, 1, 1);
        host.settle();
        Intent pick = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(host.top()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        host.settle();
        assertEquals(View.VISIBLE, comment.findViewById(R.id.rlImage).getVisibility());
        comment.findViewById(R.id.tvSubmit).performClick();
        host.settle();
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        JsonObject c = call("cydetecCHome/community/queryCommentList", "postId", "" + id, "pageNum", "1")
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertTrue(c.get("pictureUrls").getAsString().contains("/files/"));
        assertEquals(View.VISIBLE, ((RecyclerView) host.view(R.id.mRecyclerView)).getChildAt(1)
                .findViewById(R.id.ivImage).getVisibility());
    }

    @Test
    public void authorPage() {
        AppHost host = community();
        host.click("我要招工");
        View feed = shownFeed(host);
        feed.findViewById(R.id.ivAvatar).performClick();
        host.settle();
        assertEquals(CommunityPersonalActivity.class, host.top().getClass());
        assertTrue(host.texts().toString(), host.texts().containsAll(java.util.Arrays.asList(
                "孙工长", "杭州市", "发帖 2", "招两名熟练泥工，杭州西湖区，长期合作。", "今天去围观了一个工地，水电做得很规范。")));
    }

    /** Logs in as the seeded foreman, starts the app and opens the community tab. */
    private static AppHost community() {
        StartTest.logIn(TOKEN);
        AppHost host = new AppHost().launch();
        ((RadioGroup) host.view(R.id.main_group)).getChildAt(3).performClick();
        return host.settle();
    }

    /** The list of the feed tab in front. */
    private static View shownFeed(AppHost host) {
        for (Fragment f : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof CommunityListFragment && f.getUserVisibleHint() && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no feed tab in front");
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0) {
            out.add(((TextView) v).getText().toString().trim());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** A fresh post of the seeded foreman (topic 其他), made through the server; answers its id. */
    private static int newPost(String text) throws Exception {
        call("cydetecCHome/community/addForumPost", "rememberToken", TOKEN, "topicType", "6", "postContent", text);
        return call("cydetecCHome/community/queryPostList", "token", TOKEN, "postType", "0", "pageNum", "1")
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsInt();
    }

    private static JsonObject details(int id) throws Exception {
        return call("cydetecCHome/community/queryPostDetailsById", "rememberToken", TOKEN, "postId", "" + id);
    }

    /** A small PNG in the device's Pictures, where the album lists it. */
    private static File picture(String name) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 64; x++) {
                img.setRGB(x, y, 0xC87828);
            }
        }
        File f = new File(dir, name);
        ImageIO.write(img, "png", f);
        return f;
    }

    private static View find(View v, Object what) {
        if (what instanceof Class ? ((Class<?>) what).isInstance(v)
                : v instanceof TextView && what.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), what);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Calls the stand-in server as another program would (form post), answering its JSON. */
    static JsonObject call(String path, String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(AppHost.server().baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}

// Part of the backend stand-in (stubs/server): community posts, comments, likes and favourites.
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Tables: "posts" {id, foremanId, topicType (1..6), postContent, pictureUrls (comma-joined),
 * createTime, viewNum}, "postComments" {id, postId, uid, content, pictureUrls, createTime},
 * "postLikes" and "postFavorites" {postId, uid}. Lists are pages of 10, newest first.
 */
final class CommunityApi extends Api {

    CommunityApi(State st, Crypto crypto) {
        super(st, crypto);
    }

    @Override
    void routes(Map<String, Handler> m) {
        m.put("cydetecCHome/community/addForumPost", this::addPost);
        m.put("cydetecCHome/community/queryForumPostList", this::feed);
        m.put("cydetecCHome/community/querypersonalhomepage", this::personal);
        m.put("cydetecCHome/community/deleteForumPost", this::deletePost);
        m.put("cydetecCHome/community/queryUserPostList", this::userPosts);
        m.put("cydetecCHome/community/queryPostList", this::myPosts);
        m.put("cydetecCHome/community/queryPostDetailsById", this::details);
        m.put("cydetecCHome/community/queryCommentList", this::comments);
        m.put("cydetecCHome/community/addOrCancelLike", r -> toggle(r, "postLikes", r.i("flag")));
        m.put("cydetecCHome/community/addComment", this::addComment);
        m.put("cydetecCHome/community/favoritePost", r -> toggle(r, "postFavorites", r.i("isFavorite")));
    }

    /** The post as the app's PostBean (author, counts, picture list). */
    private JsonObject view(JsonObject p) {
        JsonObject author = st.user(J.i(p, "foremanId"));
        JsonObject v = J.pick(p, "id", "foremanId", "postContent", "createTime", "viewNum");
        J.put(v, "truename", author == null ? "" : J.s(author, "truename"),
                "photo", author == null ? "" : J.s(author, "avatar"),
                "createTimeStr", ago(J.s(p, "createTime")),
                "likeNum", st.where("postLikes", "postId", J.i(p, "id")).size(),
                "commentsNum", st.where("postComments", "postId", J.i(p, "id")).size(),
                "pictureUrlsList", J.split(J.s(p, "pictureUrls")));
        if (J.split(J.s(p, "pictureUrls")).size() > 0) {
            v.addProperty("pictureUrl", J.split(J.s(p, "pictureUrls")).get(0).getAsString());
        }
        return v;
    }

    private JsonObject pageOf(List<JsonObject> posts, int pageNum) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : page(newestFirst(posts), pageNum, PAGE_SIZE)) {
            out.add(view(p));
        }
        return list(out);
    }

    private JsonElement feed(Req r) {
        int topic = r.i("topicType");
        return ok(pageOf(topic == 0 ? st.rows("posts") : st.where("posts", "topicType", topic), r.i("pageNum", 1)));
    }

    /** postType 0: the caller's posts; 1: the posts the caller keeps as favourites. */
    private JsonElement myPosts(Req r) {
        JsonObject u = caller(r);
        if (u == null) {
            return fail(NOT_LOGGED_IN);
        }
        int uid = J.i(u, "id");
        List<JsonObject> posts;
        if (r.i("postType") == 1) {
            posts = new ArrayList<>();
            for (JsonObject f : st.where("postFavorites", "uid", uid)) {
                JsonObject p = st.find("posts", J.i(f, "postId"));
                if (p != null) {
                    posts.add(p);
                }
            }
        } else {
            posts = st.where("posts", "foremanId", uid);
        }
        return ok(pageOf(posts, r.i("pageNum", 1)));
    }

    private JsonElement userPosts(Req r) {
        return ok(pageOf(st.where("posts", "foremanId", r.i("userId")), r.i("pageNum", 1)));
    }

    private JsonElement personal(Req r) {
        JsonObject u = st.user(r.i("uid"));
        if (u == null) {
            return fail("用户不存在");
        }
        return ok(obj(J.o("truename", J.s(u, "truename"), "avatar", J.s(u, "avatar"), "city", J.s(u, "city"),
                "postNum", st.where("posts", "foremanId", r.i("uid")).size())));
    }

    private JsonElement addPost(Req r) {
        JsonObject u = caller(r);
        if (u == null) {
            return fail(NOT_LOGGED_IN);
        }
        if (r.i("topicType") < 1 || r.i("topicType") > 6) {
            return fail("请选择话题");
        }
        if (!r.has("postContent") && !r.has("pictureUrls")) {
            return fail("请输入内容");
        }
        st.insert("posts", J.o("foremanId", J.i(u, "id"), "topicType", r.i("topicType"), "postContent", r.str("postContent"),
                "pictureUrls", r.str("pictureUrls"), "createTime", State.now(), "viewNum", 0));
        return ok();
    }

    private JsonElement deletePost(Req r) {
        JsonObject p = st.find("posts", r.i("postId"));
        if (p == null) {
            return fail("帖子不存在");
        }
        st.delete("posts", p);
        for (String t : new String[]{"postComments", "postLikes", "postFavorites"}) {
            for (JsonObject o : st.where(t, "postId", r.i("postId"))) {
                st.delete(t, o);
            }
        }
        return ok();
    }

    /** Opening the details counts a view. */
    private JsonElement details(Req r) {
        JsonObject p = st.find("posts", r.i("postId"));
        if (p == null) {
            return fail("帖子已删除");
        }
        J.put(p, "viewNum", J.i(p, "viewNum") + 1);
        JsonObject u = caller(r);
        int uid = u == null ? 0 : J.i(u, "id");
        JsonObject v = view(p);
        J.put(v, "topicType", String.valueOf(J.i(p, "topicType")),
                "isLike", st.first("postLikes", "postId", J.i(p, "id"), "uid", uid) == null ? 0 : 1,
                "isCollected", st.first("postFavorites", "postId", J.i(p, "id"), "uid", uid) == null ? 0 : 1);
        return ok(obj(v));
    }

    private JsonElement comments(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : page(newestFirst(st.where("postComments", "postId", r.i("postId"))), r.i("pageNum", 1), PAGE_SIZE)) {
            JsonObject author = st.user(J.i(c, "uid"));
            JsonObject v = c.deepCopy();
            J.put(v, "truename", author == null ? "" : J.s(author, "truename"),
                    "photo", author == null ? "" : J.s(author, "avatar"), "releaseTime", ago(J.s(c, "createTime")));
            out.add(v);
        }
        return ok(list(out));
    }

    private JsonElement addComment(Req r) {
        JsonObject u = caller(r);
        if (u == null) {
            return fail(NOT_LOGGED_IN);
        }
        JsonObject p = st.find("posts", r.i("postId"));
        if (p == null) {
            return fail("帖子已删除");
        }
        if (!r.has("content") && !r.has("pictureUrls")) {
            return fail("请输入评论内容");
        }
        st.insert("postComments", J.o("postId", r.i("postId"), "uid", J.i(u, "id"), "content", r.str("content"),
                "pictureUrls", r.s("pictureUrls"), "createTime", State.now()));
        if (J.i(p, "foremanId") != J.i(u, "id")) {
            MessageApi.post(st, J.i(p, "foremanId"), MessageApi.COMMUNITY, J.s(u, "truename") + "评论了您的帖子",
                    r.str("content"), "commonId", r.i("postId"));
        }
        return ok();
    }

    /** flag 1 adds the caller's like (or favourite), 0 removes it. */
    private JsonElement toggle(Req r, String table, int flag) {
        JsonObject u = caller(r);
        if (u == null) {
            return fail(NOT_LOGGED_IN);
        }
        if (st.find("posts", r.i("postId")) == null) {
            return fail("帖子已删除");
        }
        JsonObject have = st.first(table, "postId", r.i("postId"), "uid", J.i(u, "id"));
        if (flag == 1 && have == null) {
            st.insert(table, J.o("postId", r.i("postId"), "uid", J.i(u, "id"), "createTime", State.now()));
        } else if (flag == 0 && have != null) {
            st.delete(table, have);
        }
        return ok();
    }

    /** "刚刚", "5分钟前", "3小时前", else the date. */
    static String ago(String time) {
        if (time == null) {
            return "";
        }
        try {
            long min = (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime()) / 60000;
            if (min < 1) {
                return "刚刚";
            }
            if (min < 60) {
                return min + "分钟前";
            }
            if (min < 24 * 60) {
                return (min / 60) + "小时前";
            }
        } catch (java.text.ParseException e) {
            return time;
        }
        return time.substring(0, 10);
    }
}

/*
 * A Gson target for a single post detail wrapped under obj. The obj field is null if that key is
 * absent.
 */
package com.cydetec.foreman.model;

import java.util.List;

@SuppressWarnings("unused")
public class PostDetails {

    public ObjBean obj;

    public static class ObjBean {
        /**
         * commentsNum : 7
         * createTime : 2017-09-14 12:00:01
         * createTimeStr : 2017-09-14 12:00
         * id : 100
         * isLike : 1
         * likeNum : 9
         * pictureUrlsList : null
         * postContent : 68
         * topicType : 精华
         * viewNum : 14
         */
        public int commentsNum;
        public String createTime;
        public String createTimeStr;
        public int foremanId;
        public int id;
        /**
         * isLike and isCollected are ints, not booleans, so a JSON true or false under those keys
         * fails to parse. Missing keys read as 0.
         */
        public int isLike;
        public int likeNum;
        public String photo;
        /**
         * This is null when the JSON has null here, as in the sample, so check it before
         * iterating.
         */
        public List<String> pictureUrlsList;
        public String postContent;
        public String topicType;
        public String truename;
        public int viewNum;
        public int isCollected;
    }
}

/*
 * A Gson target for a page of post comments, holding a list of flat entries.
 */
package com.cydetec.foreman.model;

import java.util.List;

@SuppressWarnings("unused")
public class PostCommentList {

    public List<ListBean> list;

    /**
     * In this class pictureUrls is a single String, unlike the List fields in PostBean and
     * PostDetails, so a JSON array under that key fails to parse.
     */
    public static class ListBean {
        /**
         * content : 哈哈哈哈
         * createTime : 2017-09-20 02:46:01
         * id : 14
         * pictureUrls : null
         * postId : 9
         * releaseTime : 20-02:46
         */
        public String content;
        public String createTime;
        public int id;
        public int uid;
        public String photo;
        public String pictureUrls;
        public int postId;
        /**
         * releaseTime and createTime are separate strings. Neither is parsed.
         */
        public String releaseTime;
        public String truename;
    }
}

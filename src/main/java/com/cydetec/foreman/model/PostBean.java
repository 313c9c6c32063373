/*
 * A Gson target for one forum post in a list. All fields are public and set directly by Gson.
 */
package com.cydetec.foreman.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class PostBean {

    /**
     * commentsNum : 0
     * createTime : 2017-09-11 11:04:35
     * createTimeStr : 2017-09-11 11:04
     * id : 4
     * likeNum : 0
     * pictureUrl : null
     * postContent : 测试数据
     * viewNum : 0
     */
    public String createTime;
    public String createTimeStr;
    public int foremanId;
    public int id;
    public int likeNum;
    public String photo;
    public String pictureUrl;
    /**
     * The single pictureUrl string and the pictureUrlsList list are kept separately. Each is null
     * when its key is absent.
     */
    public List<String> pictureUrlsList;
    public String postContent;
    /**
     * Reads the name from either trueName or truename in the JSON. If both appear, the one
     * processed last wins.
     */
    @SerializedName(value = "trueName", alternate = "truename")
    public String truename;
    public int viewNum;
    public int commentsNum;
}

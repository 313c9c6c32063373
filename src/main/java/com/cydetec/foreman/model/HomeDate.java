/*
 * Groups a home screen payload: news items, one OperationLogDto and banner entries, with each
 * banner carrying id, picture, title and urlAddress.
 */
package com.cydetec.foreman.model;

import java.util.List;

public class HomeDate {
    public List<HomeNews> list;
    public OperationLogDto operationLogDto;
    public List<BannerBean> banner;
    public static class BannerBean{
        public int id;
        public String picture;
        public String title;
        public String urlAddress;
    }
}

/*
 * Holds the data of a version-check reply, with the update details nested in ObjBean under obj.
 * All fields are public and nothing checks them.
 */
package com.cydetec.downloadutil.model;

/**
 * 文件说明：包含更新日志的完整实体类
 */

public class VersionModel {

    public ObjBean obj;


    public static class ObjBean {
        public String apkUrl;
        public String content;
        public Object createTime;
        public Object flag;
        public int id;
        //当mustUpdate为true时，弹窗强制更新，否则不强制更新
        public boolean mustUpdate;
        public String url;
        public int version;
        public int versionCode;
        public String versionName;
    }
}

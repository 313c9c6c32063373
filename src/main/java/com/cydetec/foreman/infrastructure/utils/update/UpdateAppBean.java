/*
 * Carries one version check result, plus the HttpManager and target directory that toBean copies
 * in for downloading the package.
 */
package com.cydetec.foreman.infrastructure.utils.update;

import java.io.Serializable;

/**
 * 一次版本检查的结果，以及下载新版所需的信息。
 */
public class UpdateAppBean implements Serializable {

    /** 有比当前更新的版本 */
    boolean update;
    /** 更新说明 */
    String updateLog;
    /** 必须更新 */
    boolean constraint;
    /** 安装包地址 */
    String apkFileUrl;
    /** 安装包保存的目录 */
    String targetPath;
    HttpManager httpManager;
}

/*
 * Callbacks for a permission request: onGranted on success, onDenied with the refused permissions.
 */
package com.cydetec.foreman.infrastructure.utils.citypicker;

import java.util.List;

public interface CheckPermissionsListener {
    /**
     * 权限获取成功的回调
     */
    void onGranted();

    /**
     * 权限获取失败的回调
     *
     * @param permissions 申请未通过的权限
     */
    void onDenied(List<String> permissions);
}

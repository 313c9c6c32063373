/*
 * Reads the installed app's version name from the package manager.
 */
package com.cydetec.foreman.infrastructure.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用版本信息。
 */
public class VersionUtils {

    /** 版本名（如 1.7.2），取不到时为 "" */
    public static String getVerName(Context context) {
        try {
            // Flags 0 asks only for the basic package info; versionName is null when the manifest
            // declares none, which the next line turns into "".
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}

/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by Maven Central).
 * The real SDK checks its key and loads native code here; there is nothing to load.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}

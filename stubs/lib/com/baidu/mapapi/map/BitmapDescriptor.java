/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by Maven Central).
 * A custom marker image; the app passes none (null), so it has no members.
 */
package com.baidu.mapapi.map;

public final class BitmapDescriptor {

    private BitmapDescriptor() {
    }
}

/*
 * Stand-in for previewlibrary's thumbnail item interface (com.previewlibrary, not served by Maven
 * Central). The app's model.UserViewInfo implements it; the preview screen shows getUrl().
 */
package com.previewlibrary.enitity;

public interface IThumbViewInfo {

    /** Address (URL or file path) of the full image. */
    String getUrl();
}

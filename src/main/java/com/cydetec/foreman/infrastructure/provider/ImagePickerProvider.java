package com.cydetec.foreman.infrastructure.provider;

import android.support.v4.content.FileProvider;

/**
 * 功能:选择图片的提供器
 */
public class ImagePickerProvider extends FileProvider {
}

package com.cydetec.foreman.infrastructure.utils.update;

import android.support.v4.content.FileProvider;

/**
 * app 文件安装提供者
 */
public class UpdateFileProvider extends FileProvider {
}

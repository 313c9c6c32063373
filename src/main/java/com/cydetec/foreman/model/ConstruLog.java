package com.cydetec.foreman.model;

import java.util.List;

/**
 * @describe 施工日志实体
 */

public class ConstruLog {
    /**
     * Either field may be null until assigned.
     */
    public List<String> construPicArray;//图片地址
    public String construContents;//施工内容
}

/*
 * Re-indents JSON text with Gson.
 */
package com.cydetec.foreman.infrastructure.utils.network;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

/**
 * JSON 文本整理。
 */
public class JsonUtil {

    /** 缩进排版（内容不变） */
    public static String formatJson(String json) {
        // Invalid JSON makes the parser throw rather than returning the input; a new Gson is built
        // on each call.
        return new GsonBuilder().setPrettyPrinting().create().toJson(new JsonParser().parse(json));
    }
}

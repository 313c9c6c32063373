/*
 * Converts quote-manifest models to and from JSON with a new Gson instance per call. The list form
 * flattens nested lists into one ProjectQuoteManifestList, while the upload form maps a
 * ProjectQuoteManifestUpload directly.
 */
package com.cydetec.foreman.infrastructure.utils;

import com.google.gson.Gson;
import com.cydetec.foreman.model.ProjectQuoteManifest;
import com.cydetec.foreman.model.ProjectQuoteManifestList;
import com.cydetec.foreman.model.ProjectQuoteManifestUpload;

import java.util.ArrayList;

/**
 * Java和Json的相互转换
 */

public final class GsonUtil {

    /**
     * The private constructor keeps the class static-only.
     */
    private GsonUtil() {
    }

    /**
     * 功能:把java集合转化成Json的集合
     */
    public static String toJSONObject(ArrayList<ArrayList<ProjectQuoteManifest>> manifestsList) {
        ArrayList<ProjectQuoteManifest> arrayList = new ArrayList<ProjectQuoteManifest>();
        // The inner lists are concatenated in order into one list; an empty outer list yields an
        // empty list field.
        for (ArrayList<ProjectQuoteManifest> man : manifestsList) {
            arrayList.addAll(man);
        }
        for (ProjectQuoteManifest item : arrayList) {
            // This writes each item's id into projectListId on the caller's own objects before
            // serialising, so the change is visible to the caller afterwards.
            item.setProjectListId(item.getId());
        }
        ProjectQuoteManifestList list = new ProjectQuoteManifestList();
        list.setList(arrayList);
        Gson gson = new Gson();
        return gson.toJson(list);
    }

    /**
     * 功能:Json串转java对象
     */
    public static ProjectQuoteManifestList fromJson(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, ProjectQuoteManifestList.class);
    }

    /**
     * 功能:JavaBean转Json串
     */
    public static String toJSONObject(ProjectQuoteManifestUpload projectQuoteManifestUpload) {
        Gson gson = new Gson();
        return gson.toJson(projectQuoteManifestUpload);
    }

    /**
     * 功能:Json串转JavaBean
     */
    public static ProjectQuoteManifestUpload fromUploadJson(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, ProjectQuoteManifestUpload.class);
    }
}

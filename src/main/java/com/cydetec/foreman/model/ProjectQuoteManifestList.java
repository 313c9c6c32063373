/*
 * Gson wrapper for a "list" of room units that adds up their item counts and prices by delegating
 * to each ProjectQuoteManifest.
 */
package com.cydetec.foreman.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProjectQuoteManifestList {
    @SerializedName("list")
    private List<ProjectQuoteManifest> list;

    public int getTotalProjectCount() {
        int count = 0;
        if (list == null) {
            return 0;
        }
        for (ProjectQuoteManifest p : list) {
            count += p.getTotalProjectCount();
        }
        return count;
    }

    /**
     * A null or empty list gives 0. Otherwise each unit's defaultValue-based total is added, so
     * units of 200 and 150 give 350.
     */
    public float calcTotalProjectPrice() {
        float price = 0;
        if (list == null || list.size() == 0) {
            return 0;
        }

        for (ProjectQuoteManifest p : list) {
            price += p.calcTotalProjectPrice();
        }
        return price;
    }

    public List<ProjectQuoteManifest> getList() {
        return list;
    }

    public void setList(List<ProjectQuoteManifest> list) {
        this.list = list;
    }
}

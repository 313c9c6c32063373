/*
 * Groups ProjectItem lists for one decoration location into a display unit, each list paired with
 * a title through the support library Pair. The five-argument constructor makes a TYPE_NORMAL item
 * with base and addition pairs. The three-argument constructor makes a TYPE_OTHER item whose only
 * list sits in base.
 */
package com.cydetec.foreman.model;

import android.support.v4.util.Pair;

import java.util.List;

public class ProjectQuoteManifestDecorationItem {

    public static final int DECORATION_LOCATION_FLOOR = 1;
    public static final int DECORATION_LOCATION_WALL = 2;
    public static final int DECORATION_LOCATION_CEILING = 3;
    public static final int DECORATION_LOCATION_OTHER = 4;
    public static final int DECORATION_LOCATION_FEE_ADJUST = 5;

    public static final int TYPE_NORMAL = 10000;
    public static final int TYPE_OTHER = 10001;

    private int type;
    private Pair<String,List<ProjectItem>> base;
    private Pair<String,List<ProjectItem>> addition;
    private int decorationLocation;

    /**
     * Leaves type at 0, which matches neither TYPE_NORMAL nor TYPE_OTHER, and leaves base and
     * addition null until set.
     */
    public ProjectQuoteManifestDecorationItem() {
    }

    public ProjectQuoteManifestDecorationItem(String baseTitle, List<ProjectItem> base, String additionTitle, List<ProjectItem> addition, int decorationLocation) {
        this.base = Pair.create(baseTitle,base);
        this.addition = Pair.create(additionTitle, addition);
        this.type = ProjectQuoteManifestDecorationItem.TYPE_NORMAL;
        this.decorationLocation = decorationLocation;
    }

    /**
     * addition stays null here, so readers must check type, or check for null, before reading
     * getAddition().first.
     */
    public ProjectQuoteManifestDecorationItem(String otherTitle, List<ProjectItem> other, int decorationLocation) {
        this.base = Pair.create(otherTitle, other);
        this.type = ProjectQuoteManifestDecorationItem.TYPE_OTHER;
        this.decorationLocation = decorationLocation;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Pair<String,List<ProjectItem>> getBase() {
        return base;
    }

    public void setBase(Pair<String,List<ProjectItem>> base) {
        this.base = base;
    }

    public Pair<String,List<ProjectItem>> getAddition() {
        return addition;
    }

    public void setAddition(Pair<String,List<ProjectItem>> addition) {
        this.addition = addition;
    }

    public int getDecorationLocation() {
        return decorationLocation;
    }

    public void setDecorationLocation(int decorationLocation) {
        this.decorationLocation = decorationLocation;
    }
}

/*
 * One room-level unit of a quote, as parsed and written by Gson: its dimensions, its name and
 * seven ProjectItem lists grouped by floor, wall, ceiling and other work. getTotalProjectCount and
 * calcTotalProjectPrice walk the same seven lists and skip any that are null.
 * ProjectQuoteManifestList sums these per-unit results across all units. Equality and hashing use
 * id alone, so two units with the same id match even if their lists differ.
 */
package com.cydetec.foreman.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 室会单元，包含室会单元ID、名字、地面基础/地面辅助/墙面/顶部/其他
 */
public class ProjectQuoteManifest {

    /**
     * Plain int codes with no enum. apartmentType accepts any int, and nothing in this class
     * checks it against these values.
     */
    public static final int APARTMENT_TYPE_ROOM = 1;        //卧室
    public static final int APARTMENT_TYPE_HALL = 2;        //客厅
    public static final int APARTMENT_TYPE_KITCHEN = 3;     //厨房
    public static final int APARTMENT_TYPE_TOILET = 4;      //卫生间
    public static final int APARTMENT_TYPE_BALCONY = 5;     //阳台
    public static final int APARTMENT_TYPE_GANGWAY = 6;     //过道

    public static final int APARTMENT_TYPE_SYNTHESIZE = 12;      //综合
    public static final int APARTMENT_TYPE_SOFTDRESS = 13;    //软装大类

    /**
     * transient makes Gson skip this field both ways, so the room type is lost on serialization
     * and must be set again with setApartmentType after parsing.
     */
    private transient int apartmentType;                    //客户房型

    @SerializedName("height")
    private float height;
    @SerializedName("perimeter")
    private float perimeter;
    @SerializedName("area")
    private float area;

    @SerializedName("name")
    private String name;
    @SerializedName("groundFoundationList")
    private List<ProjectItem> groundFoundationList;     //地面基础
    @SerializedName("groundSupplementList")
    private List<ProjectItem> groundSupplementList;    //地面辅助
    @SerializedName("wallFoundationList")
    private List<ProjectItem> wallFoundationList;      //墙面基础
    @SerializedName("wallSuppleProjectList")
    private List<ProjectItem> wallSuppleProjectList;   //墙面辅助
    @SerializedName("topFoundationList")
    private List<ProjectItem> topFoundationList;       //顶部基础
    @SerializedName("topSuppleProjectList")
    private List<ProjectItem> topSuppleProjectList;    //顶部辅助
    @SerializedName("otherSuppleProject")
    private List<ProjectItem> otherSuppleProject;      //其他
    //已上传之后的ID
    @SerializedName("projectListId")
    private int projectListId;
    @SerializedName("id")
    private int id;
    /**
     * Public and unannotated, so Gson maps it under its Java name; calcTotalProjectPrice neither
     * reads nor writes it.
     */
    public float total;//总价

    /**
     * Also public and mapped by name; nothing in this class reads it.
     */
    public int quotePackageId;//报价包id

    @Override
    public boolean equals(Object o) {
        // A null argument fails the instanceof test, so equals(null) returns false without a
        // separate check.
        if (!(o instanceof ProjectQuoteManifest)) {
            return false;
        }
        return this.id == ((ProjectQuoteManifest) o).id;
    }

    @Override
    public int hashCode() {
        // Same formula as ProjectItem.hashCode and consistent with equals; id 110 gives 20.
        return (id - 100) * 2;
    }

    /**
     * Counts line items across all seven lists, treating a null list as empty. For example, 3
     * floor base items and 2 wall items with the rest null give 5.
     */
    public int getTotalProjectCount() {
        int count = 0;

        if (groundFoundationList != null) {
            count += groundFoundationList.size();
        }
        if (groundSupplementList != null) {
            count += groundSupplementList.size();
        }
        if (wallFoundationList != null) {
            count += wallFoundationList.size();
        }
        if (wallSuppleProjectList != null) {
            count += wallSuppleProjectList.size();
        }
        if (topFoundationList != null) {
            count += topFoundationList.size();
        }
        if (topSuppleProjectList != null) {
            count += topSuppleProjectList.size();
        }
        if (otherSuppleProject != null) {
            count += otherSuppleProject.size();
        }
        return count;
    }

    /**
     * Sums the seven lists in the same order as getTotalProjectCount. Each item adds quotation
     * times defaultValue via ProjectItem.calcMoneyNeeded, so a num entered by the user does not
     * affect this total. Floor items of 50 x 2 and 20 x 5, with all other lists null, give 200.
     */
    public float calcTotalProjectPrice() {
        float price = 0;
        //有些区域不一定有
        price += calcProjectPriceInList(groundFoundationList);
        price += calcProjectPriceInList(groundSupplementList);
        price += calcProjectPriceInList(wallFoundationList);
        price += calcProjectPriceInList(wallSuppleProjectList);
        price += calcProjectPriceInList(topFoundationList);
        price += calcProjectPriceInList(topSuppleProjectList);
        price += calcProjectPriceInList(otherSuppleProject);

        return price;
    }

    private float calcProjectPriceInList(List<ProjectItem> list) {
        float price = 0;
        // Null and empty lists both add nothing, which lets callers pass lists a room does not
        // have.
        if (list == null || list.size() == 0) {
            return 0;
        }
        for (ProjectItem item : list) {
            price += item.calcMoneyNeeded();
        }
        return price;
    }

    public int getApartmentType() {
        return apartmentType;
    }

    public void setApartmentType(int apartmentType) {
        this.apartmentType = apartmentType;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getPerimeter() {
        return perimeter;
    }

    public void setPerimeter(float perimeter) {
        this.perimeter = perimeter;
    }

    public float getArea() {
        return area;
    }

    public void setArea(float area) {
        this.area = area;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ProjectItem> getGroundFoundationList() {
        return groundFoundationList;
    }

    public void setGroundFoundationList(List<ProjectItem> groundFoundationList) {
        this.groundFoundationList = groundFoundationList;
    }

    public List<ProjectItem> getGroundSupplementList() {
        return groundSupplementList;
    }

    public void setGroundSupplementList(List<ProjectItem> groundSupplementList) {
        this.groundSupplementList = groundSupplementList;
    }

    public List<ProjectItem> getWallFoundationList() {
        return wallFoundationList;
    }

    public void setWallFoundationList(List<ProjectItem> wallFoundationList) {
        this.wallFoundationList = wallFoundationList;
    }

    public List<ProjectItem> getWallSuppleProjectList() {
        return wallSuppleProjectList;
    }

    public void setWallSuppleProjectList(List<ProjectItem> wallSuppleProjectList) {
        this.wallSuppleProjectList = wallSuppleProjectList;
    }

    public List<ProjectItem> getTopFoundationList() {
        return topFoundationList;
    }

    public void setTopFoundationList(List<ProjectItem> topFoundationList) {
        this.topFoundationList = topFoundationList;
    }

    public List<ProjectItem> getTopSuppleProjectList() {
        return topSuppleProjectList;
    }

    public void setTopSuppleProjectList(List<ProjectItem> topSuppleProjectList) {
        this.topSuppleProjectList = topSuppleProjectList;
    }

    public List<ProjectItem> getOtherSuppleProject() {
        return otherSuppleProject;
    }

    public void setOtherSuppleProject(List<ProjectItem> otherSuppleProject) {
        this.otherSuppleProject = otherSuppleProject;
    }

    public int getProjectListId() {
        return projectListId;
    }

    public void setProjectListId(int projectListId) {
        this.projectListId = projectListId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}

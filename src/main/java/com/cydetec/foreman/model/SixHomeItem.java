/*
 * Holds one module of quote items: a subtotal, a moduleType, four ProjectItem lists for ground,
 * other supplementary, wall and top work, and a projectListId. The no-argument constructor leaves
 * moduleType at 1 and all four lists null; the full constructor overwrites moduleType with its
 * argument.
 */
package com.cydetec.foreman.model;

import java.util.List;

/**
 * 六大项
 * 隶属documentItem文档
 */
//隐蔽的项目
public class SixHomeItem {
    public double subtotal;
    public int moduleType = 1;

    public List<ProjectItem> groundFoundationList;
    public List<ProjectItem> otherSuppleProject;
    public List<ProjectItem> wallFoundationList;
    public List<ProjectItem> topFoundationList;
    // 文档中 隐蔽项中离地面200mm处标高基准点
    // 用来定位的作用
    public int projectListId;

    public SixHomeItem() {
    }

    /**
     * subtotal is stored as passed in; it is not recomputed from the four lists.
     */
    public SixHomeItem(double subtotal, int moduleType, List<ProjectItem> groundFoundationList, List<ProjectItem> otherSuppleProject, List<ProjectItem> wallFoundationList, List<ProjectItem> topFoundationList, int projectListId) {
        this.subtotal = subtotal;
        this.moduleType = moduleType;

        this.groundFoundationList = groundFoundationList;
        this.otherSuppleProject = otherSuppleProject;
        this.wallFoundationList = wallFoundationList;
        this.topFoundationList = topFoundationList;
        this.projectListId = projectListId;
    }
}

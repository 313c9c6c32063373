/*
 * Flat public-field record for one news item, with createTime and formatDate both kept as text.
 */
package com.cydetec.foreman.model;

public class HomeNews {

    public String coverImage;
    public String createTime;
    public int flag;
    public String formatDate;
    public int id;
    public int readingVolume;
    public String subtitle;
    public String title;
}

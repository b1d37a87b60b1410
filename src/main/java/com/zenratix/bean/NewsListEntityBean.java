/*
 * Holds a single news item as mutable fields with getters and setters: a type, a main picture,
 * three further picture strings, a source, time text, a URL, a title, a numeric time and a view
 * type, with no checks or derived values. It mirrors NewNewsBean.News_listEntity but is a
 * standalone top-level class, so it can be created without any outer instance. It also lacks that
 * class's channel and count fields.
 */
package com.zenratix.bean;

public class NewsListEntityBean {
    private String news_type;
    private String news_pic;
    private String news_from;
    private String news_time;
    private String news_url;
    private String title;
    /**
     * news_time_s is an int here, while News_listEntity uses a long, so values above 2147483647
     * cannot be stored in this field.
     */
    private int news_time_s;
    private int view_type;
    /**
     * These public fields hold the same values that getThumbnail_pic_s01 to s03 read and their
     * setters write.
     */
    public String news_pic_01;
    public String news_pic_02;
    public String news_pic_03;

    public String getNews_type() {
        return news_type;
    }

    public void setNews_type(String news_type) {
        this.news_type = news_type;
    }

    public String getThumbnail_pic_s01() {
        return news_pic_01;
    }

    public void setThumbnail_pic_s01(String news_pic_01) {
        this.news_pic_01 = news_pic_01;
    }

    public String getThumbnail_pic_s02() {
        return news_pic_02;
    }

    public void setThumbnail_pic_s02(String news_pic_02) {
        this.news_pic_02 = news_pic_02;
    }

    public String getThumbnail_pic_s03() {
        return news_pic_03;
    }

    public void setThumbnail_pic_s03(String news_pic_03) {
        this.news_pic_03 = news_pic_03;
    }

    public void setNews_pic(String news_pic) {
        this.news_pic = news_pic;
    }

    public void setView_type(int view_type) {
        this.view_type = view_type;
    }

    public void setNews_from(String news_from) {
        this.news_from = news_from;
    }

    public void setNews_time(String news_time) {
        this.news_time = news_time;
    }

    public void setNews_url(String news_url) {
        this.news_url = news_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNews_time_s(int news_time_s) {
        this.news_time_s = news_time_s;
    }

    public String getNews_pic() {
        return news_pic;
    }

    public int getView_type() {
        return view_type;
    }

    public String getNews_from() {
        return news_from;
    }

    public String getNews_time() {
        return news_time;
    }

    public String getNews_url() {
        return news_url;
    }

    public String getTitle() {
        return title;
    }

    public int getNews_time_s() {
        return news_time_s;
    }
}

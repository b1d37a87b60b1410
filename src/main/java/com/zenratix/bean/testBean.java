/*
 * Holds one news item with a swiper string and a String id on top of the usual picture, source,
 * time, URL, title and type fields, each with a getter and setter and no checks.
 */
package com.zenratix.bean;

public class testBean {

    private String news_pic;
    private String news_from;
    private String news_time;
    private String news_url;
    private String title;
    private String swiper;//轮播
    /**
     * news_time_s and view_type are doubles, so a whole-number value comes back as, say, 1.0
     * rather than 1. Comparing either against an int works through widening, but switching on
     * view_type needs a cast first.
     */
    private double news_time_s;
    private double view_type;
    private String news_type;
    /**
     * id is a String, so it is not limited to numeric ids, and it is compared with equals rather
     * than ==.
     */
    private String id;

    public void setSwiper(String swiper) {
        this.swiper = swiper;
    }

    public void setNews_type(String news_type) {
        this.news_type = news_type;
    }

    public void setNews_pic(String news_pic) {
        this.news_pic = news_pic;
    }

    public void setView_type(double view_type) {
        this.view_type = view_type;
    }

    public void setNews_from(String news_from) {
        this.news_from = news_from;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setNews_time_s(double news_time_s) {
        this.news_time_s = news_time_s;
    }

    public String getSwiper() {
        return swiper;
    }

    public String getNews_type() {
        return news_type;
    }

    public String getNews_pic() {
        return news_pic;
    }

    public double getView_type() {
        return view_type;
    }

    public String getNews_from() {
        return news_from;
    }

    public String getId() {
        return id;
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

    public double getNews_time_s() {
        return news_time_s;
    }
}

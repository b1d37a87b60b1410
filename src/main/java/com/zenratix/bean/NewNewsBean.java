/*
 * Holds one batch of news as a list plus its type, a visit time string and an int status, and
 * declares News_listEntity for a single news item. The outer list is typed as Object, so it can
 * hold News_listEntity instances or anything else, and readers must check or cast each element.
 * News_listEntity is a non-static inner class, so each item is tied to an enclosing NewNewsBean
 * instance and is created through it, for example outer.new News_listEntity().
 */
package com.zenratix.bean;

import java.util.concurrent.CopyOnWriteArrayList;

public class NewNewsBean {

    /**
     * A CopyOnWriteArrayList copies its backing array on every write, so one thread can iterate it
     * while another adds items without a ConcurrentModificationException. getNews_list returns
     * this same instance, not a copy.
     */
    private CopyOnWriteArrayList<Object> news_list;
    private String news_type;
    private String visit_time;
    private int status;

    public void setNews_list(CopyOnWriteArrayList<Object> news_list) {
        this.news_list = news_list;
    }

    public void setNews_type(String news_type) {
        this.news_type = news_type;
    }

    public void setVisit_time(String visit_time) {
        this.visit_time = visit_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public CopyOnWriteArrayList<Object> getNews_list() {
        return news_list;
    }

    public String getNews_type() {
        return news_type;
    }

    public String getVisit_time() {
        return visit_time;
    }

    public int getStatus() {
        return status;
    }

    public class News_listEntity {

        /**
         * total_num and news_num are Strings, so callers must parse any count themselves, and the
         * value may be null or non-numeric.
         */
        private String total_num;
        private String news_pic;
        private String news_from;
        private String news_time;
        private String news_url;
        private String title;
        /**
         * news_time_s is a long kept alongside the string news_time. Nothing here keeps the two in
         * step, so setting one leaves the other unchanged.
         */
        private long news_time_s;
        private int view_type;
        private String news_num;
        /**
         * The three picture fields are public and are also reached through getThumbnail_pic_s01,
         * s02 and s03 and their setters, so the accessor names differ from the field names:
         * getThumbnail_pic_s01 reads news_pic_01, and so on.
         */
        public String news_pic_01;
        public String news_pic_02;
        public String news_pic_03;
        private String news_channel;
        private String news_type;
        public String getNews_channel() {
            return news_channel;
        }

        public void setNews_channel(String news_channel) {
            this.news_channel = news_channel;
        }

        public String getTotal_num() {
            return total_num;
        }

        public void setTotal_num(String total_num) {
            this.total_num = total_num;
        }

        public String getNews_num() {
            return news_num;
        }

        public void setNews_num(String news_num) {
            this.news_num = news_num;
        }

        public String getNews_type() {
            return news_type;
        }

        public void setNews_type(String news_type) {
            this.news_type = news_type;
        }

        public String getThumbnail_pic_s01 (){return news_pic_01;}
        public void setThumbnail_pic_s01(String news_pic_01){
            this.news_pic_01 = news_pic_01;
        }
        public String getThumbnail_pic_s02 (){return news_pic_02;}
        public void setThumbnail_pic_s02(String news_pic_02){
            this.news_pic_02 = news_pic_02;
        }
        public String getThumbnail_pic_s03 (){return news_pic_03;}
        public void setThumbnail_pic_s03(String news_pic_03){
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

        public void setNews_time_s(long news_time_s) {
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

        public long getNews_time_s() {
            return news_time_s;
        }
    }
}

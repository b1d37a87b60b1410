/*
 * Models a response made of an int code, a des text and a list of ResultEntity items. Each item
 * describes one entry with an event flag and parameter, a category, a target URL, a sort index, an
 * image path, bak01, a login flag and a title. Every member is a plain field behind a getter and
 * setter, and no checks or ordering are applied here.
 */
package com.zenratix.bean;

import java.io.Serializable;
import java.util.List;

public class TwiceSplash {

    private int code;
    private String des;
    private List<ResultEntity> result;

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public List<ResultEntity> getResult() {
        return result;
    }

    public int getCode() {
        return code;
    }

    public String getDes() {
        return des;
    }

    /**
     * ResultEntity is non-static, so each instance keeps a reference to its enclosing TwiceSplash
     * and must be created through one, such as splash.new ResultEntity().
     */
    public class ResultEntity implements Serializable {

        /**
         * eventflag is a boxed Integer, so unlike the int fields it can be null. Reading it into
         * an int without a null check throws a NullPointerException.
         */
        private Integer eventflag;
        private int category;//种类
        private String targeturl;//目标连接
        private String eventparam;
        private int sortindex;//排序
        private String imagepath;//图片
        private String bak01;//广告组
        /**
         * islogin is an int, not a boolean, so its meaning as a flag depends on the values callers
         * compare it with.
         */
        private int islogin;
        private String title;

        public void setSortindex(int sortindex) {
            this.sortindex = sortindex;
        }

        public void setEventparam(String eventparam) {
            this.eventparam = eventparam;
        }

        public void setEventflag(Integer eventflag) {
            this.eventflag = eventflag;
        }

        public void setImagepath(String imagepath) {
            this.imagepath = imagepath;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public void setTargeturl(String targeturl) {
            this.targeturl = targeturl;
        }

        public void setIslogin(int islogin) {
            this.islogin = islogin;
        }

        public void setBak01(String bak01) {
            this.bak01 = bak01;
        }

        public int getSortindex() {
            return sortindex;
        }

        public String getEventparam() {
            return eventparam;
        }

        public Integer getEventflag() {
            return eventflag;
        }

        public String getImagepath() {
            return imagepath;
        }

        public String getTitle() {
            return title;
        }

        public int getCategory() {
            return category;
        }

        public String getTargeturl() {
            return targeturl;
        }

        public int getIslogin() {
            return islogin;
        }

        public String getBak01() {
            return bak01;
        }
    }
}

package com.zenratix.bean;

import java.util.List;

/**
 * Mutable item with a title, a list of Integer values and a list of strings, each with a setter
 * and a getter.
 */
public class DiscoverItemBean {
    private String title;
    private List<Integer> imgList;
    private List<String> strList;

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Keeps the caller's list object itself, so later changes to it show through getImgList.
     */
    public void setImgList(List<Integer> imgList) {
        this.imgList = imgList;
    }

    public void setStrList(List<String> strList) {
        this.strList = strList;
    }

    public String getTitle() {
        return title;
    }

    public List<Integer> getImgList() {
        return imgList;
    }

    public List<String> getStrList() {
        return strList;
    }
}

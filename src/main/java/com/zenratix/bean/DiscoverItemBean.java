package com.zenratix.bean;

import java.util.List;

public class DiscoverItemBean {
    private String title;
    private List<Integer> imgList;
    private List<String> strList;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImgList(List<Integer> imgList) {
        this.imgList = imgList;
    }

    public void setStrList(List<String> strList) {
        this.strList = strList;
    }
}

package com.zenratix.bean;

public class VideoGoldBean {
}

package com.zenratix.bean;

public class Video2MoneyBean {
}

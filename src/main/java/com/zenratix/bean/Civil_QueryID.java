package com.zenratix.bean;

public class Civil_QueryID {
    public static class ResultBean {
    }
}

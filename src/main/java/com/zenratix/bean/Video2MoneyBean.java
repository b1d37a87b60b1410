/*
 * Response with an int code, a message text and a result that is delivered as a string.
 */
package com.zenratix.bean;

public class Video2MoneyBean {
    private int code;
    private String msg;
    private String result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getResult() {
        return result;
    }
}

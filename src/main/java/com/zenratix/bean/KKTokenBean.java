/*
 * Read-only reply of a state int, a describe text and a single result string.
 */
package com.zenratix.bean;

public class KKTokenBean {
    private int state;
    private String describe;
    private String result;

    public int getState() {
        return state;
    }

    public String getDescribe() {
        return describe;
    }

    public String getResult() {
        return result;
    }
}

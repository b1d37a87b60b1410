/*
 * Read-only holder of a numeric state and a describe text, with no setters.
 */
package com.zenratix.bean;

public class RealNameBean {
    private int state;
    private String describe;

    public int getState() {
        return state;
    }

    public String getDescribe() {
        return describe;
    }
}

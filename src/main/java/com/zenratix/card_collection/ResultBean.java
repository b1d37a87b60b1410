/*
 * Read-only holder of an int state, a describe text and an untyped result; the class sets none of
 * them, so unset they read as 0 and null.
 */
package com.zenratix.card_collection;

public class ResultBean {
    private int state;
    private String describe;
    private Object result;

    public int getState() {
        return state;
    }

    public String getDescribe() {
        return describe;
    }

    public Object getResult() {
        return result;
    }
}

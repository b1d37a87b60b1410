/*
 * Holds an int state and an untyped result object that callers must cast.
 */
package com.zenratix.bean;

public class TestHe {
    private int state;
    private Object result;

    public int getState() {
        return state;
    }

    public Object getResult() {
        return result;
    }
}

/*
 * Generic wrapper pairing an int code with a result of type T.
 */
package com.zenratix.bean;

public class ClassInfo<T> {
    private int code;
    private T result;

    public int getCode() {
        return code;
    }

    public T getResult() {
        return result;
    }
}

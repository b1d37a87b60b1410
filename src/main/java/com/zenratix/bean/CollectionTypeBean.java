/*
 * Read-only list response: state and describe at the top, then entries each holding a single value
 * string; a missing list reads as null, not empty.
 */
package com.zenratix.bean;

import java.util.List;

public class CollectionTypeBean {
    private int state;
    private String describe;
    private List<ResultBean> result;

    public int getState() {
        return state;
    }

    public String getDescribe() {
        return describe;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String value;

        public String getValue() {
            return value;
        }
    }
}

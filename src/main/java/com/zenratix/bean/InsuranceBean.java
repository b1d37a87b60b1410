/*
 * Read-only list of title and path entries; only the nested ResultBean is Serializable, so an
 * entry can go into a Bundle or Intent extra while the outer InsuranceBean cannot.
 */
package com.zenratix.bean;

import java.io.Serializable;
import java.util.List;

public class InsuranceBean {
    private int state;
    private List<ResultBean> result;

    public int getState() {
        return state;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        private String title;
        private String path;

        public String getTitle() {
            return title;
        }

        public String getPath() {
            return path;
        }
    }
}

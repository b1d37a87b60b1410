/*
 * Only scopes an empty ResultBean and its two empty nested classes.
 */
package com.zenratix.bean;

public class NewsListBean {
    public static class ResultBean {
        public static class DetailInfoBean {
        }

        public static class ExpendListBean {
        }
    }
}

/*
 * Response with an int code and a nested result holding one count of new unread items, which
 * defaults to zero.
 */
package com.zenratix.bean;

public class UnreadStateBean {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int newUnread;

        public int getNewUnread() {
            return newUnread;
        }
    }
}

/*
 * Read-only notice list response: state and describe at the top, then entries each holding a title
 * and a noticeTime string, which stays unparsed text.
 */
package com.zenratix.bean;

import java.util.List;

public class NoticBean {
    private int state;
    private String describe;
    private List<ResultEntity> result;

    public int getState() {
        return state;
    }

    public String getDescribe() {
        return describe;
    }

    public List<ResultEntity> getResult() {
        return result;
    }

    public static class ResultEntity {
        private String title;
        private String noticeTime;

        public String getTitle() {
            return title;
        }

        public String getNoticeTime() {
            return noticeTime;
        }
    }
}

/*
 * Read-only response holding a list of records, each with a name, an ID card number, a record time
 * and a match state, all as strings. There are no setters or constructors, so the fields keep
 * their defaults unless set by reflection.
 */
package com.zenratix.bean;

import java.util.List;

public class RecordResultBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String name;
        private String idCard;
        private String recordTime;
        private String matchState;

        public String getName() {
            return name;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public String getMatchState() {
            return matchState;
        }
    }
}

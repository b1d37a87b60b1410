/*
 * Read-only nested response: a result list whose entries carry currentDayofWeek and a list of
 * per-date entries, each with desc, status and sourceScore.
 */
package com.zenratix.bean;

import java.util.List;

public class GoldMissionStatus {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * A primitive int, so an absent day reads as 0; its numbering is not defined here.
         */
        private int currentDayofWeek;
        private List<DateTaskStatusBean> dateTaskStatus;

        public int getCurrentDayofWeek() {
            return currentDayofWeek;
        }

        public List<DateTaskStatusBean> getDateTaskStatus() {
            return dateTaskStatus;
        }

        public static class DateTaskStatusBean {
            private String desc;
            private int status;
            private int sourceScore;

            public String getDesc() {
                return desc;
            }

            public int getStatus() {
                return status;
            }

            public int getSourceScore() {
                return sourceScore;
            }
        }
    }
}

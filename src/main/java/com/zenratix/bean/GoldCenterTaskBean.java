/*
 * Read-only list of task entries, each with a description string and two ints, sourceScore and
 * taskStatus, which read 0 when unset.
 */
package com.zenratix.bean;

import java.util.List;

public class GoldCenterTaskBean {
    private List<TaskstatusBean> taskstatus;

    public List<TaskstatusBean> getTaskstatus() {
        return taskstatus;
    }

    public static class TaskstatusBean {
        private String eventDes;
        private int sourceScore;
        private int taskStatus;

        public String getEventDes() {
            return eventDes;
        }

        public int getSourceScore() {
            return sourceScore;
        }

        public int getTaskStatus() {
            return taskStatus;
        }
    }
}

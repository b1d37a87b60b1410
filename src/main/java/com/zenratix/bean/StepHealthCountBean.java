/*
 * Response with an int code and a list of entries, each holding one step count. Only the entry's
 * count has a setter, so it can be changed after parsing.
 */
package com.zenratix.bean;

import java.util.List;

public class StepHealthCountBean {
    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int stepCount;

        public int getStepCount() {
            return stepCount;
        }

        public void setStepCount(int stepCount) {
            this.stepCount = stepCount;
        }
    }
}

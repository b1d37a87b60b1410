/*
 * Response with a numeric state, a describe text and a list of application entries. Each entry
 * holds a name, verify type, apply time, examine state and examine info as strings.
 */
package com.zenratix.bean;

import java.util.List;

public class ShenLingBean {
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

    /**
     * This nested ResultBean is a different type from com.zenratix.bean.ResultBean in the same
     * package; inside this class the short name refers to this one.
     */
    public static class ResultBean {
        private String name;
        private String verifyType;
        private String applyTime;
        private String examineState;
        private String examineInfo;

        public String getName() {
            return name;
        }

        public String getVerifyType() {
            return verifyType;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public String getExamineState() {
            return examineState;
        }

        public String getExamineInfo() {
            return examineInfo;
        }
    }
}

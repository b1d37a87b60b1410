/*
 * Read-only state plus result; authdec is typed Object, so any shape fits, and aliveScore is a
 * boxed Float that can be null.
 */
package com.zenratix.bean;

public class ModeBean {
    private int state;
    private ResultBean result;

    public int getState() {
        return state;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private Object authdec;
        private Float aliveScore;

        public Object getAuthdec() {
            return authdec;
        }

        public Float getAliveScore() {
            return aliveScore;
        }
    }
}

/*
 * Two-level response: a numeric state and a result that wraps one pop-up entry with an id, an
 * image, an event flag and an event parameter. Each level is an object reference that stays null
 * unless it is filled. Callers must check getResult() and then getPopUpInfo() before reading the
 * pop-up fields.
 */
package com.zenratix.bean;

public class SplashBean {
    private int state;
    private ResultBean result;

    public int getState() {
        return state;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private PopUpInfoBean popUpInfo;

        public PopUpInfoBean getPopUpInfo() {
            return popUpInfo;
        }

        public static class PopUpInfoBean {
            private int id;
            private String popImg;
            private int eventFlag;
            private String eventParam;

            public int getId() {
                return id;
            }

            public String getPopImg() {
                return popImg;
            }

            public int getEventFlag() {
                return eventFlag;
            }

            public String getEventParam() {
                return eventParam;
            }
        }
    }
}

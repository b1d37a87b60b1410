/*
 * Read-only score summary: a code and a result with three int counts and three amount strings; the
 * class never assigns any of them.
 */
package com.zenratix.bean;

public class PersonalGoldInfo {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * The three ints read 0 when unset, while the three strings read null and need parsing
         * before any arithmetic.
         */
        private int totalScore;
        private int expendScore;
        private int todaySore;
        private String currentotalProfit;
        private String currentDayProfit;
        private String userCurrentAccrue;

        public int getTotalScore() {
            return totalScore;
        }

        public int getExpendScore() {
            return expendScore;
        }

        public int getTodaySore() {
            return todaySore;
        }

        public String getCurrentotalProfit() {
            return currentotalProfit;
        }

        public String getCurrentDayProfit() {
            return currentDayProfit;
        }

        public String getUserCurrentAccrue() {
            return userCurrentAccrue;
        }
    }
}

/*
 * Models a response made of an int state, a describe text and a list of ResultBean records. Each
 * ResultBean holds a person's name, identity number, year and verify type, then four gq values,
 * each paired with an append value (gq1 with append1 through gq4 with append4). All members are
 * plain fields behind getters and setters with no validation or derived values, and the outer
 * object reaches its records only through the list it was given.
 */
package com.zenratix.bean;

import java.util.List;

public class JinTieFaFangBean {

    private int state;
    private String describe;
    /**
     * getResult hands back this same list reference, so changes made through it show up in the
     * bean. It is null until setResult runs, so check for null before iterating.
     */
    private List<ResultBean> result;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * ResultBean is declared static, so it can be created on its own without an outer
     * JinTieFaFangBean instance.
     */
    public static class ResultBean {

        private String personName;
        private String identityNumber;
        /**
         * year is kept as a String like every other record field, so nothing here checks that it
         * is numeric or within a range.
         */
        private String year;
        private String verifyType;
        private String gq1;
        private String append1;
        private String gq2;
        private String append2;
        private String gq3;
        private String append3;
        private String gq4;
        private String append4;

        public String getPersonName() {
            return personName;
        }

        public void setPersonName(String personName) {
            this.personName = personName;
        }

        public String getIdentityNumber() {
            return identityNumber;
        }

        public void setIdentityNumber(String identityNumber) {
            this.identityNumber = identityNumber;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getVerifyType() {
            return verifyType;
        }

        public void setVerifyType(String verifyType) {
            this.verifyType = verifyType;
        }

        public String getGq1() {
            return gq1;
        }

        public void setGq1(String gq1) {
            this.gq1 = gq1;
        }

        public String getAppend1() {
            return append1;
        }

        public void setAppend1(String append1) {
            this.append1 = append1;
        }

        public String getGq2() {
            return gq2;
        }

        public void setGq2(String gq2) {
            this.gq2 = gq2;
        }

        public String getAppend2() {
            return append2;
        }

        public void setAppend2(String append2) {
            this.append2 = append2;
        }

        public String getGq3() {
            return gq3;
        }

        public void setGq3(String gq3) {
            this.gq3 = gq3;
        }

        public String getAppend3() {
            return append3;
        }

        public void setAppend3(String append3) {
            this.append3 = append3;
        }

        public String getGq4() {
            return gq4;
        }

        public void setGq4(String gq4) {
            this.gq4 = gq4;
        }

        public String getAppend4() {
            return append4;
        }

        public void setAppend4(String append4) {
            this.append4 = append4;
        }
    }
}

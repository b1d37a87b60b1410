/*
 * Holds the region lookup response. state and describe steer the check page, and ResultBean holds
 * the values that page forwards on success.
 */
package com.zenratix.highagecollection.bean;

/**
 * renshe/reg/gaoling 的返回：申报人所属的省市区、身份证照片和要打开的 H5 页面
 */
public class AdvanceAgeModelBean {
    /**
     * The check page treats 200 as success and 700 as a call to OtherUtils.notLogin, and for any
     * other value shows describe.
     */
    private int state;
    private String describe;
    private ResultBean result;

    public int getState() {
        return state;
    }

    public String getDescribe() {
        return describe;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * Read only through getters. On state 200 every field is copied into an Intent extra of the
     * same meaning for AdvancedAgeCollectionActivity.
     */
    public static class ResultBean {
        private String proname;
        private String cityname;
        private String countyname;
        /**
         * The region codes are longs, so they travel as long extras and must be read back with
         * getLongExtra.
         */
        private long proCode;
        private long cityCode;
        private long countyCode;
        private String img;
        private String urlend;
        /**
         * ageType is forwarded as an int extra under the key "ageType".
         */
        private int ageType;

        public String getProname() {
            return proname;
        }

        public String getCityname() {
            return cityname;
        }

        public String getCountyname() {
            return countyname;
        }

        public long getProCode() {
            return proCode;
        }

        public long getCityCode() {
            return cityCode;
        }

        public long getCountyCode() {
            return countyCode;
        }

        public String getImg() {
            return img;
        }

        public String getUrlend() {
            return urlend;
        }

        public int getAgeType() {
            return ageType;
        }
    }
}

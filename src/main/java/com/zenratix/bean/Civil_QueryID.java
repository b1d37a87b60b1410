/*
 * Two-level read-only holder: the top level gives a numeric state, a describe text and a
 * ResultBean with the person's name, region, address, phone and verify fields.
 */
package com.zenratix.bean;

/**
 * renshe/record/auth?idcard= 的返回：民政人员库里该身份证号对应的人员信息
 */
public class Civil_QueryID {
    /**
     * Primitive, so an absent state reads as 0; its codes are not defined in this class.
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

    public static class ResultBean {
        private String name;
        private String provinceName;
        private String cityName;
        private String address;
        private String telphone;
        private String verifyType;
        private String verifyTypeCode;
        /**
         * libid is a boxed Long, so it can be null, and unboxing it into a long then throws
         * NullPointerException.
         */
        private Long libid;

        public String getName() {
            return name;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getAddress() {
            return address;
        }

        public String getTelphone() {
            return telphone;
        }

        public String getVerifyType() {
            return verifyType;
        }

        public String getVerifyTypeCode() {
            return verifyTypeCode;
        }

        public Long getLibid() {
            return libid;
        }
    }
}

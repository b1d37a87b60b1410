/*
 * Read-only location result: a ResultDTO with province, city and district strings; result stays
 * null when nothing assigned it.
 */
package com.zenratix.bean;

public class IpBean {
    private ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    public static class ResultDTO {
        private String province;
        private String city;
        private String district;

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }
    }
}

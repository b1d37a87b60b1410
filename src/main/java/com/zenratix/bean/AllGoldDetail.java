/*
 * Read-only three-level holder: result wraps a detailInfo list whose entries carry two ints and
 * two strings; the class itself assigns no field, so unset levels read as null.
 */
package com.zenratix.bean;

import java.util.List;

public class AllGoldDetail {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<DetailInfoBean> detailInfo;

        public List<DetailInfoBean> getDetailInfo() {
            return detailInfo;
        }

        public static class DetailInfoBean {
            /**
             * typeInfo and socre are primitives, so an unset value reads as 0 rather than null.
             */
            private int typeInfo;
            private int socre;
            private String sourcestr;
            private String create_time;

            public int getTypeInfo() {
                return typeInfo;
            }

            public int getSocre() {
                return socre;
            }

            public String getSourcestr() {
                return sourcestr;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}

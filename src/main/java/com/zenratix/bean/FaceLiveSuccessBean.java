/*
 * Read-only three-level response: top-level state and describe, a result with its own code and
 * desc, and a data object with a record id, a photo string and a flag.
 */
package com.zenratix.bean;

public class FaceLiveSuccessBean {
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
        /**
         * Status appears at two levels, the outer state and this code.
         */
        private int code;
        private String desc;
        private DataBean data;

        public int getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            /**
             * recordId is a boxed Long and may be null; idcardPic is a primitive and reads false
             * when unset.
             */
            private Long recordId;
            private String defaultPhoto;
            private boolean idcardPic;

            public Long getRecordId() {
                return recordId;
            }

            public String getDefaultPhoto() {
                return defaultPhoto;
            }

            public boolean isIdcardPic() {
                return idcardPic;
            }
        }
    }
}

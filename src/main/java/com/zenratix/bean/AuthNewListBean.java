/*
 * The outer class only scopes ResultDTO, a read-only record of eight fields; CertificationRecord
 * in this package extends ResultDTO, so edits here change that type too.
 */
package com.zenratix.bean;

public class AuthNewListBean {
    public static class ResultDTO {
        private String name;
        private String idCard;
        private String authTime;
        private String verifyMode;
        /**
         * authStatus is the one primitive, reading 0 when unset while the string fields read null.
         */
        private int authStatus;
        private String authTypeInfo;
        private String auditInfo;
        private String errorMsg;

        public String getName() {
            return name;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getAuthTime() {
            return authTime;
        }

        public String getVerifyMode() {
            return verifyMode;
        }

        public int getAuthStatus() {
            return authStatus;
        }

        public String getAuthTypeInfo() {
            return authTypeInfo;
        }

        public String getAuditInfo() {
            return auditInfo;
        }

        public String getErrorMsg() {
            return errorMsg;
        }
    }
}

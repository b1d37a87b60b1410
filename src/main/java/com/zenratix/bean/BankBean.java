/*
 * Two-string value set in the constructor; no getters are declared.
 */
package com.zenratix.bean;

public class BankBean {
    private String bankName;
    private String bankNum;

    public BankBean(String bankName, String bankNum) {
        this.bankName = bankName;
        this.bankNum = bankNum;
    }
}

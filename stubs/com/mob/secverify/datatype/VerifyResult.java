// Stand-in for Mob's one-key login SDK SecVerify (not served by any registry): the carrier's tokens of a
// verified number, which the app's server exchanges for the phone number.
package com.mob.secverify.datatype;

public class VerifyResult {

    private final String opToken;
    private final String token;
    private final String operator;

    public VerifyResult(String opToken, String token, String operator) {
        this.opToken = opToken;
        this.token = token;
        this.operator = operator;
    }

    public String getOpToken() {
        return opToken;
    }

    public String getToken() {
        return token;
    }

    public String getOperator() {
        return operator;
    }
}

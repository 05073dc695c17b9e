/*
 * Read-only pair of a mobile number and a verification code; with no setters, only reflection can
 * fill the fields.
 */
package com.cyberia.game.bean;

public class VerifyCodeInfo {

    private String mobile;
    private String verify_code;

    public String getMobile() {
        return mobile;
    }

    public String getVerify_code() {
        return verify_code;
    }
}

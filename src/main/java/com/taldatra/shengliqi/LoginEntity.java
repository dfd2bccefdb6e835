package com.taldatra.shengliqi;

/**
 * Gson model of the login and register answers. uid is kept as "token".
 */
public class LoginEntity {

    private int status;
    private String msg;
    private String uid;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getUid() {
        return uid;
    }
}

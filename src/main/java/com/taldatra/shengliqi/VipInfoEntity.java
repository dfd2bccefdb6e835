package com.taldatra.shengliqi;

/**
 * Gson model of the user's VIP level answer. dengji is 0 for a user without VIP.
 */
public class VipInfoEntity {

    private int status;
    private String msg;
    private int dengji;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public int getDengji() {
        return dengji;
    }
}

package com.taldatra.shengliqi.home;

/**
 * Gson model of the device user answer; only the uid is read (kept as "token_no").
 */
public class NouidEntity {

    private String uid;

    public String getUid() {
        return uid;
    }
}

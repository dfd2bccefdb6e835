package com.taldatra.shengliqi.monthly;

/**
 * Holds one day ("yyyy年MM月dd日").
 */
public class MonTextEntity {

    private String time;

    public String getTime() {
        return time;
    }
}

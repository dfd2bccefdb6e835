/*
 * Holds a single day string supplied at construction and read through getTime.
 */
package com.taldatra.shengliqi.monthly;

/**
 * Holds one day ("yyyy年MM月dd日").
 */
public class YunEntity {

    private String time;

    public YunEntity(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }
}

/*
 * Stores one day string from the constructor; getTime returns it unchanged, and there is no
 * setter.
 */
package com.taldatra.shengliqi.monthly;

/**
 * Holds one day ("yyyy年MM月dd日").
 */
public class MonthlympdEntity {

    private String time;

    public MonthlympdEntity(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }
}

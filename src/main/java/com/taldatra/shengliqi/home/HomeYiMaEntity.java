/*
 * Holds a single day string, set by the constructor and only read back.
 */
package com.taldatra.shengliqi.home;

/**
 * Holds one day ("yyyy年MM月dd日").
 */
public class HomeYiMaEntity {

    private String day;

    public HomeYiMaEntity(String day) {
        this.day = day;
    }

    public String getDay() {
        return day;
    }
}

/*
 * Holds a single day string that is fixed at construction and read through getDay.
 */
package com.taldatra.shengliqi.home;

/**
 * Holds one day ("yyyy年MM月dd日").
 */
public class HomeYiYunEntity {

    private String day;

    public HomeYiYunEntity(String day) {
        this.day = day;
    }

    public String getDay() {
        return day;
    }
}

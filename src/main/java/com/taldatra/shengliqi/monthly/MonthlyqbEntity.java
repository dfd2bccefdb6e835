/*
 * Carries one day string that is fixed at construction and read through getTime.
 */
package com.taldatra.shengliqi.monthly;

/**
 * Holds one day ("yyyy年MM月dd日").
 */
public class MonthlyqbEntity {

    private String time;

    public MonthlyqbEntity(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }
}

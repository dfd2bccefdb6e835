/*
 * One day string, held from construction onward and exposed by getTime.
 */
package com.taldatra.shengliqi.monthly;

/**
 * Holds one day ("yyyy年MM月dd日").
 */
public class SymEntity {

    private String time;

    public SymEntity(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }
}

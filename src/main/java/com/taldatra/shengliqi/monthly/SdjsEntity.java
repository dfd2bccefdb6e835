package com.taldatra.shengliqi.monthly;

/**
 * Holds one day ("yyyy年MM月dd日").
 */
public class SdjsEntity {

    private String time;

    public SdjsEntity(String time) {
        this.time = time;
    }
}

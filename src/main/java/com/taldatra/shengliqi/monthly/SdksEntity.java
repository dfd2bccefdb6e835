package com.taldatra.shengliqi.monthly;

/**
 * Holds one day ("yyyy年MM月dd日").
 */
public class SdksEntity {

    private String time;

    public SdksEntity(String time) {
        this.time = time;
    }
}

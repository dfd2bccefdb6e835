package com.taldatra.shengliqi.home;

/**
 * One period record as uploaded. The field names are the JSON keys: time ("yyyy-MM-dd") and zt
 * (0 start, 1 end), the same codes HomeGetMenstrualEntity reads back.
 */
public class HomeMenstrualEntity {

    private String time;
    private int zt;

    public HomeMenstrualEntity(String time, int zt) {
        this.time = time;
        this.zt = zt;
    }

    public String getTime() {
        return time;
    }

    @Override
    public String toString() {
        return "HomeMenstrualEntity{" +
                "time='" + time + '\'' +
                ", zt=" + zt +
                '}';
    }
}

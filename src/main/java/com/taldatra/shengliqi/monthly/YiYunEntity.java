/*
 * Pairs a day string with a state string in a plain value holder whose state is read and written
 * through getZt and setZt.
 */
package com.taldatra.shengliqi.monthly;

public class YiYunEntity {

    private String day;

    private String state;

    public YiYunEntity(String day, String state) {
        this.day = day;
        this.state = state;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getZt() {
        return state;
    }

    public void setZt(String zt) {
        this.state = zt;
    }

    @Override
    public String toString() {
        // Prints the state under the label zt, matching its accessor names.
        return "YiYunEntity{" +
                "day='" + day + '\'' +
                ", zt='" + state + '\'' +
                '}';
    }
}

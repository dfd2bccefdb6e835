package com.taldatra.shengliqi.monthly;

/**
 * A start day (ks) paired with its end day (js), both "yyyy年MM月dd日", and the gap between them in
 * days (jg).
 */
public class MonthlypdEntity {

    private String ks;
    private String js;
    private int jg;

    public MonthlypdEntity(String ks, String js, int jg) {
        this.ks = ks;
        this.js = js;
        this.jg = jg;
    }

    public String getKs() {
        return ks;
    }

    public String getJs() {
        return js;
    }

    public int getJg() {
        return jg;
    }
}

/*
 * Holds a did string, a Date and a zt string in a plain mutable object, set by the constructor or
 * setters and printed by toString.
 */
package com.taldatra.shengliqi.home;

import java.util.Date;

public class HomeGetMenstrualEntity {
    private String did;
    private Date time;
    private String zt;

    public void setDid(String did) {
        this.did = did;
    }

    public String getDid() {
        return did;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public Date getTime() {
        return time;
    }

    public void setZt(String zt) {
        this.zt = zt;
    }

    public String getZt() {
        return zt;
    }



    /**
     * Stores all three arguments as given, with no null checks.
     */
    public HomeGetMenstrualEntity(String did, Date time,String zt) {
        this.did = did;
        this.time = time;
        this.zt = zt;
    }

    @Override
    public String toString() {
        // did and zt appear in single quotes, time through Date.toString, and a null field prints
        // as null.
        return "HomeGetMenstrualEntity{" +
                "did='" + did + '\'' +
                ", time=" + time +
                ", zt='" + zt + '\'' +
                '}';
    }
}

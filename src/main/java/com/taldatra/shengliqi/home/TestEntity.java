/*
 * Plain data holder pairing a yue string with a list of Rdata entries, each a day string and a zt
 * string; values come in through the constructor or setters, and toString prints both levels.
 */
package com.taldatra.shengliqi.home;

import java.util.List;

public class TestEntity {

    private String yue;
    /**
     * Stored as given: the constructor and setter keep the caller's list reference, so later
     * changes to that list show here.
     */
    private List<Rdata> date;

    public TestEntity(String yue, List<Rdata> date) {
        this.yue = yue;
        this.date = date;
    }

    public List<Rdata> getDate() {
        return date;
    }

    public void setDate(List<Rdata> date) {
        this.date = date;
    }

    public String getYue() {
        return yue;
    }

    public void setYue(String yue) {
        this.yue = yue;
    }

    @Override
    public String toString() {
        // The date list prints through each Rdata's own toString, so nested entries show their day
        // and zt values.
        return "TestEntity{" + "yue='" + yue + '\'' + ", date=" + date + '}';
    }

    public static class Rdata {
        private String day;
        private String zt;

        public Rdata(String day, String zt) {
            this.day = day;
            this.zt = zt;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getZt() {
            return zt;
        }

        public void setZt(String zt) {
            this.zt = zt;
        }

        @Override
        public String toString() {
            return "Rdata{" + "day='" + day + '\'' + ", zt='" + zt + '\'' + '}';
        }
    }
}

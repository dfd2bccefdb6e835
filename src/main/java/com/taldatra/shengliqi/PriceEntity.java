/*
 * Holds one price option and a nested FanganBean of further text fields, as plain getters and
 * setters with no logic. Both classes implement Serializable, so an instance can travel as an
 * Intent or Bundle extra. The nested class must be Serializable as well, because fangan is a
 * non-transient field and default serialization writes it along with the outer object. Every field
 * except fangan is a String, and nothing here checks, trims or converts values, so any parsing is
 * left to callers.
 */
package com.taldatra.shengliqi;

import java.io.Serializable;

public class PriceEntity implements Serializable {

    private String sid;
    private String name;
    private String jiage;
    /**
     * Written out along with the outer object when it is serialized; it stays null until setFangan
     * is called.
     */
    private FanganBean fangan;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJiage() {
        return jiage;
    }

    public void setJiage(String jiage) {
        this.jiage = jiage;
    }

    public FanganBean getFangan() {
        return fangan;
    }

    public void setFangan(FanganBean fangan) {
        this.fangan = fangan;
    }

    /**
     * Static, so it can be created or deserialized without a PriceEntity instance, and serializing
     * it alone does not carry any outer object.
     */
    public static class FanganBean  implements Serializable{

        /**
         * All twelve fields are Strings with matching accessors; none is validated, so any of them
         * may be null.
         */
        private String fid;
        private String name;
        private String spbiaoti;
        private String spmiaoshu;
        private String tu;
        private String tu2;
        private String anniu;
        private String zhushi;
        private String jietumiaoshu;
        private String zhushi1;
        private String zhushi2;
        private String biaoti;

        public String getFid() {
            return fid;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSpbiaoti() {
            return spbiaoti;
        }

        public void setSpbiaoti(String spbiaoti) {
            this.spbiaoti = spbiaoti;
        }

        public String getSpmiaoshu() {
            return spmiaoshu;
        }

        public void setSpmiaoshu(String spmiaoshu) {
            this.spmiaoshu = spmiaoshu;
        }

        public String getTu() {
            return tu;
        }

        public void setTu(String tu) {
            this.tu = tu;
        }

        public String getTu2() {
            return tu2;
        }

        public void setTu2(String tu2) {
            this.tu2 = tu2;
        }

        public String getAnniu() {
            return anniu;
        }

        public void setAnniu(String anniu) {
            this.anniu = anniu;
        }

        public String getZhushi() {
            return zhushi;
        }

        public void setZhushi(String zhushi) {
            this.zhushi = zhushi;
        }

        public String getJietumiaoshu() {
            return jietumiaoshu;
        }

        public void setJietumiaoshu(String jietumiaoshu) {
            this.jietumiaoshu = jietumiaoshu;
        }

        public String getZhushi1() {
            return zhushi1;
        }

        public void setZhushi1(String zhushi1) {
            this.zhushi1 = zhushi1;
        }

        public String getZhushi2() {
            return zhushi2;
        }

        public void setZhushi2(String zhushi2) {
            this.zhushi2 = zhushi2;
        }

        public String getBiaoti() {
            return biaoti;
        }

        public void setBiaoti(String biaoti) {
            this.biaoti = biaoti;
        }
    }
}

/*
 * Gson target for the record list response: the activity parses the whole JSON body into it after
 * the status check, then reads results, each with a user id, a zt code and a datetime. Field names
 * serve as the JSON keys, since no name annotations are used.
 */
package com.taldatra.shengliqi.love;

import java.util.Date;
import java.util.List;

public class LoveResultEntity {

    /**
     * Null when the response has no results key; the activity's loop then throws
     * NullPointerException, which its catch turns into data_fail.
     */
    private List<Results> results;
    private int p;
    private int no;
    private String num;
    private int status;
    private String msg;

    public void setResults(List<Results> results) {
        this.results = results;
    }

    public List<Results> getResults() {
        return results;
    }

    public void setP(int p) {
        this.p = p;
    }

    public int getP() {
        return p;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public int getNo() {
        return no;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getNum() {
        return num;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "LoveResultEntity{" +
                "results=" + results +
                ", p=" + p +
                ", no=" + no +
                ", num='" + num + "'" +
                ", status=" + status +
                ", msg='" + msg + "'" +
                "}";
    }

    public static class Results {

        private String lid;
        /**
         * Filled by Gson using the yyyy-MM-dd HH:mm:ss date format that the activity sets on its
         * parser.
         */
        private Date datetime;
        /**
         * Kept as a string; the activity compares it with "0", "1" and "2" to choose a step label.
         */
        private String zt;
        private String openid;
        /**
         * Compared with the current user id, so only that user's records become rows.
         */
        private String uid;

        public Results(String lid, Date datetime, String zt, String openid, String uid) {
            this.lid = lid;
            this.datetime = datetime;
            this.zt = zt;
            this.openid = openid;
            this.uid = uid;
        }

        public void setLid(String lid) {
            this.lid = lid;
        }

        public String getLid() {
            return lid;
        }

        public void setDatetime(Date datetime) {
            this.datetime = datetime;
        }

        public Date getDatetime() {
            return datetime;
        }

        public void setZt(String zt) {
            this.zt = zt;
        }

        public String getZt() {
            return zt;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getOpenid() {
            return openid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUid() {
            return uid;
        }
    }
}

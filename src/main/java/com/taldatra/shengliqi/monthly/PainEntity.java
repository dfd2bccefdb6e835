/*
 * Gson fills status, msg and results from the response. Each ResultsBean holds one pain entry with
 * its ids, its timestamp and its level code zt, all kept as strings.
 */
package com.taldatra.shengliqi.monthly;

import java.util.List;

/**
 * Gson model of the pain level list answer (zt "0".."3"). datetime is "yyyy-MM-dd HH:mm:ss";
 * results is [] when there is nothing.
 */
public class PainEntity {

    private int status;
    private String msg;
    /**
     * Gson leaves this null if the key is absent from the JSON, so callers need a null check even
     * though an empty answer sends [].
     */
    private List<ResultsBean> results;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    public static class ResultsBean {

        private String lid;
        private String datetime;
        /**
         * The level stays a string code such as "2" and is not parsed to a number here.
         */
        private String zt;
        private String openid;
        private String uid;

        public ResultsBean(String lid, String datetime, String zt, String openid, String uid) {
            this.lid = lid;
            this.datetime = datetime;
            this.zt = zt;
            this.openid = openid;
            this.uid = uid;
        }

        public String getLid() {
            return lid;
        }

        public String getDatetime() {
            return datetime;
        }

        public String getZt() {
            return zt;
        }

        public String getOpenid() {
            return openid;
        }

        public String getUid() {
            return uid;
        }
    }
}

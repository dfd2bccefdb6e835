/*
 * Gson maps the answer's status, msg and results onto this object. Each ResultsBean is one symptom
 * entry whose fields are all strings, with the symptom text held in context.
 */
package com.taldatra.shengliqi.monthly;

import java.util.List;

/**
 * Gson model of the symptom list answer. datetime is "yyyy-MM-dd HH:mm:ss"; results is [] when there is
 * nothing.
 */
public class SymptomEntity {

    private int status;
    private String msg;
    /**
     * This stays null when the JSON has no results key; an empty answer gives an empty list
     * instead.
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

        private String tid;
        private String datetime;
        private String context;
        private String openid;
        private String uid;

        public ResultsBean(String tid, String datetime, String context, String openid, String uid) {
            this.tid = tid;
            // This is the full timestamp string; matching it against a day needs its first ten
            // characters, the yyyy-MM-dd part.
            this.datetime = datetime;
            this.context = context;
            this.openid = openid;
            this.uid = uid;
        }

        public String getTid() {
            return tid;
        }

        public String getDatetime() {
            return datetime;
        }

        public String getContext() {
            return context;
        }

        public String getOpenid() {
            return openid;
        }

        public String getUid() {
            return uid;
        }
    }
}

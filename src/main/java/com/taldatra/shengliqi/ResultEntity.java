package com.taldatra.shengliqi;

/**
 * Envelope of every backend answer: status 0 means success, msg is the text shown to the user and
 * results carries the data.
 */
public class ResultEntity<T> {

    private int status;
    private String msg;
    private T results;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getResults() {
        return results;
    }

    public boolean isSuccess() {
        return status == 0;
    }

    public String getError() {
        return msg;
    }
}

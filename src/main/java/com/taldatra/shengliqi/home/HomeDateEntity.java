package com.taldatra.shengliqi.home;

/**
 * Gson model of the cycle settings answer: changdu is the period length and tianshu the cycle, both
 * numeric strings.
 */
public class HomeDateEntity {

    private int status;
    private String msg;
    private String changdu;
    private String tianshu;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getChangdu() {
        return changdu;
    }

    public String getTianshu() {
        return tianshu;
    }
}

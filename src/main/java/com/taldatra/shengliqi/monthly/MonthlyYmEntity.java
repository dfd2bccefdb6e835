/*
 * Keeps the Date passed to the constructor and returns that reference from getDate.
 */
package com.taldatra.shengliqi.monthly;

import java.util.Date;

/**
 * Holds one recorded date.
 */
public class MonthlyYmEntity {

    private Date date;

    public MonthlyYmEntity(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return date;
    }
}

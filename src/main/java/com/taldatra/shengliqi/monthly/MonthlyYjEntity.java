/*
 * Wraps one java.util.Date given at construction; getDate returns that same object reference.
 */
package com.taldatra.shengliqi.monthly;

import java.util.Date;

/**
 * Holds one recorded date.
 */
public class MonthlyYjEntity {

    private Date date;

    public MonthlyYjEntity(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return date;
    }
}

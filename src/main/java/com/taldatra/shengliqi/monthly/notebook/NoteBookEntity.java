/*
 * Holds one row of the period list as NoteBookActivity builds it: a label, a Date the activity
 * sorts rows by, two day counts kept both as ints (summed for the header averages) and as strings
 * (shown by NoteBookAdapter), and two bar widths in pixels.
 */
package com.taldatra.shengliqi.monthly.notebook;

import java.util.Date;

public class NoteBookEntity {

    /**
     * Date range label: the start and the day before the next start, both in yyyy年MM月dd日 form.
     */
    private String text;
    private Date time;
    /**
     * jq is filled from length or from a pair's gap plus one, and zq from the gap between two
     * starts; initView averages both over all rows.
     */
    private int jq, zq;
    /**
     * The same two counts as text, set from the same values by the activity.
     */
    private String jqs, zqs;
    /**
     * Bar widths as the activity sets them: ivjg is jq times 20 and ivzq is zq times 18.
     */
    private int ivjg, ivzq;

    public NoteBookEntity(String text, Date time, int jq, int zq, String jqs, String zqs, int ivjg, int ivzq) {
        this.text = text;
        this.time = time;
        this.jq = jq;
        this.zq = zq;
        this.jqs = jqs;
        this.zqs = zqs;
        this.ivjg = ivjg;
        this.ivzq = ivzq;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public String getJqs() {
        return jqs;
    }

    public void setJqs(String jqs) {
        this.jqs = jqs;
    }

    public String getZqs() {
        return zqs;
    }

    public void setZqs(String zqs) {
        this.zqs = zqs;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getJq() {
        return jq;
    }

    public void setJq(int jq) {
        this.jq = jq;
    }

    public int getZq() {
        return zq;
    }

    public void setZq(int zq) {
        this.zq = zq;
    }

    public int getIvjg() {
        return ivjg;
    }

    public void setIvjg(int ivjg) {
        this.ivjg = ivjg;
    }

    public int getIvzq() {
        return ivzq;
    }

    public void setIvzq(int ivzq) {
        this.ivzq = ivzq;
    }

    /**
     * Used by the activity's logging of mData.
     */
    @Override
    public String toString() {
        return "NoteBookEntity{" +
                "text='" + text + '\'' +
                ", time=" + time +
                ", jq=" + jq +
                ", zq=" + zq +
                ", jqs='" + jqs + '\'' +
                ", zqs='" + zqs + '\'' +
                ", ivjg=" + ivjg +
                ", ivzq=" + ivzq +
                '}';
    }
}

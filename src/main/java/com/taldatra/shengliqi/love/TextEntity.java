/*
 * Holds one row of the love record list. datetime, hour and step are fixed when the row is built.
 * number and the show-day flag text have setters, so callers can renumber a row or switch its day
 * display on or off without rebuilding it.
 */
package com.taldatra.shengliqi.love;

/**
 * One love record row: the day ("yyyy年MM月dd日"), the hour, its number within the day, the
 * contraception label, and whether the row shows the day.
 */
public class TextEntity {

    private String datetime;
    private String hour;
    private int number;
    private String step;
    private boolean text;

    public TextEntity(String datetime, String hour, int number, String step, boolean text) {
        this.datetime = datetime;
        this.hour = hour;
        this.number = number;
        this.step = step;
        this.text = text;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getHour() {
        return hour;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getStep() {
        return step;
    }

    public boolean isText() {
        return text;
    }

    public void setText(boolean text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Debug text of all five fields; the string fields are quoted, while number and text are
        // not.
        return "TextEntity{" +
                "datetime='" + datetime + '\'' +
                ", hour='" + hour + '\'' +
                ", number=" + number +
                ", step='" + step + '\'' +
                ", text=" + text +
                '}';
    }
}

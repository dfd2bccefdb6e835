/*
 * Data holder grouping a time string with a list of TextBean entries, each with its own time, a
 * number, a twotime string and a step label; values are set through the constructors or setters.
 */
package com.taldatra.shengliqi.love;

import java.util.List;

public class LoveRecordEntity {

    private String time;
    private List<TextBean> text;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<TextBean> getText() {
        return text;
    }

    public void setText(List<TextBean> text) {
        this.text = text;
    }

    public LoveRecordEntity(String time, List<TextBean> text) {
        this.time = time;
        this.text = text;
    }


    @Override
    public String toString() {
        // TextBean has no toString of its own, so each entry in the list prints as the default
        // class name and hash code.
        return "LoveRecordEntity{" +
                "time='" + time + '\'' +
                ", text=" + text +
                '}';
    }

    public static class TextBean {

        private String time;
        private int number;
        private String twotime;
        private String step;

        /**
         * All four fields come in through this constructor in declaration order; there is no
         * no-argument form.
         */
        public TextBean(String time, int number, String twotime, String step) {
            this.time = time;
            this.number = number;
            this.twotime = twotime;
            this.step = step;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getTwotime() {
            return twotime;
        }

        public void setTwotime(String twotime) {
            this.twotime = twotime;
        }

        public String getStep() {
            return step;
        }

        public void setStep(String step) {
            this.step = step;
        }
    }
}

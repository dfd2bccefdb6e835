package com.taldatra.shengliqi;

/**
 * One permission explanation in XieyiEntity.qxcontext: the permission's name and why it is used.
 */
public class PrivateEntity {

    private String name;
    private String miaoshu;

    public String getName() {
        return name;
    }

    public String getMiaoshu() {
        return miaoshu;
    }
}

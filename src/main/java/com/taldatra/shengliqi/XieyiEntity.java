/*
 * Plain holder of strings plus one list of PrivateEntity, with a getter and setter for each field.
 * Nothing is validated or converted, so any field never set reads as null.
 */
package com.taldatra.shengliqi;

import java.util.List;

public class XieyiEntity
{

    private String xid;
    private String name;
    private String miaoshu;
    private String quanxian;
    /**
     * Three strings per group, each set and read on its own. Nothing here keeps a text and its
     * link consistent with each other.
     */
    private String yinsi, yinsicontext, yinsilink;
    /**
     * Same three-part layout as the group above, with user, usercontext and userlink.
     */
    private String user, usercontext, userlink;
    /**
     * The getter hands back the very list given to the setter. Changes made through either
     * reference are seen by both.
     */
    private List<PrivateEntity> qxcontext;

    public String getXid()
    {
        return xid;
    }

    public void setXid(String xid)
    {
        this.xid = xid;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getMiaoshu()
    {
        return miaoshu;
    }

    public void setMiaoshu(String miaoshu)
    {
        this.miaoshu = miaoshu;
    }

    public String getQuanxian()
    {
        return quanxian;
    }

    public void setQuanxian(String quanxian)
    {
        this.quanxian = quanxian;
    }

    public String getYinsi()
    {
        return yinsi;
    }

    public void setYinsi(String yinsi)
    {
        this.yinsi = yinsi;
    }

    public String getYinsicontext()
    {
        return yinsicontext;
    }

    public void setYinsicontext(String yinsicontext)
    {
        this.yinsicontext = yinsicontext;
    }

    public String getYinsilink()
    {
        return yinsilink;
    }

    public void setYinsilink(String yinsilink)
    {
        this.yinsilink = yinsilink;
    }

    public String getUser()
    {
        return user;
    }

    public void setUser(String user)
    {
        this.user = user;
    }

    public String getUsercontext()
    {
        return usercontext;
    }

    public void setUsercontext(String usercontext)
    {
        this.usercontext = usercontext;
    }

    public String getUserlink()
    {
        return userlink;
    }

    public void setUserlink(String userlink)
    {
        this.userlink = userlink;
    }

    public List<PrivateEntity> getQxcontext()
    {
        return qxcontext;
    }

    public void setQxcontext(List<PrivateEntity> qxcontext)
    {
        this.qxcontext = qxcontext;
    }
}

/*
 * Gson-style holder for the plan-list reply read by VipActivity. It carries status, msg, a
 * description string, the list of plans and extra string fields. Fields missing from the JSON stay
 * null, 0 or false, because nothing here sets defaults. Each plan is a VipBean. VipBean is
 * Serializable so that a single plan can travel in an Intent extra. The outer class is not
 * Serializable and stays inside the screen that loaded it.
 */
package com.taldatra.shengliqi;

import java.io.Serializable;
import java.util.List;

public class VipGroupEntity
{
    private String miaoshu;
    /**
     * VipActivity.getVipGroup does not read this for this reply. It proceeds whenever parsing
     * yields a non-null object.
     */
    private int status;
    private String msg;
    /**
     * VipActivity iterates this list directly, so a reply without a results key leaves it null and
     * stops the filtering in getVipGroup. The getter returns the same list reference the setter
     * received.
     */
    private List<VipBean> results;

    private String ziduan1,ziduan2,ziduan3,ziduan4,ziduan5,ziduan6;
    private String tu1,tu2,tu3;

    public String getMiaoshu()
    {
        return miaoshu;
    }

    public void setMiaoshu(String miaoshu)
    {
        this.miaoshu = miaoshu;
    }

    public int getStatus()
    {
        return status;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public String getMsg()
    {
        return msg;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    public List<VipBean> getResults()
    {
        return results;
    }

    public void setResults(List<VipBean> results)
    {
        this.results = results;
    }

    public String getZiduan1()
    {
        return ziduan1;
    }

    public void setZiduan1(String ziduan1)
    {
        this.ziduan1 = ziduan1;
    }

    public String getZiduan2()
    {
        return ziduan2;
    }

    public void setZiduan2(String ziduan2)
    {
        this.ziduan2 = ziduan2;
    }

    public String getZiduan3()
    {
        return ziduan3;
    }

    public void setZiduan3(String ziduan3)
    {
        this.ziduan3 = ziduan3;
    }

    public String getZiduan4()
    {
        return ziduan4;
    }

    public void setZiduan4(String ziduan4)
    {
        this.ziduan4 = ziduan4;
    }

    public String getZiduan5()
    {
        return ziduan5;
    }

    public void setZiduan5(String ziduan5)
    {
        this.ziduan5 = ziduan5;
    }

    public String getZiduan6()
    {
        return ziduan6;
    }

    public void setZiduan6(String ziduan6)
    {
        this.ziduan6 = ziduan6;
    }

    public String getTu1()
    {
        return tu1;
    }

    public void setTu1(String tu1)
    {
        this.tu1 = tu1;
    }

    public String getTu2()
    {
        return tu2;
    }

    public void setTu2(String tu2)
    {
        this.tu2 = tu2;
    }

    public String getTu3()
    {
        return tu3;
    }

    public void setTu3(String tu3)
    {
        this.tu3 = tu3;
    }

    /**
     * Static, so it holds no reference to an enclosing VipGroupEntity. It can therefore be
     * serialized on its own when VipActivity passes it to PayModeActivity.
     */
    public static class VipBean implements Serializable
    {
        private boolean chose;
        private String gid;
        private String name;
        /**
         * Kept as a double, so the value arrives exactly as the JSON number was parsed, with no
         * rounding applied here.
         */
        private double jiage;
        private String miaoshu;
        /**
         * Compared with "9999" through equals in VipActivity's filter. A null value there throws
         * inside the caught block, and the rest of the list is then not built.
         */
        private String youxiaoqi;
        /**
         * Compared numerically with the user's dengji from VipInfoEntity. Only values above 3 can
         * be offered at all.
         */
        private int dengji;

        private String zi1, zi2, zi3, zi4;


        public boolean isChose()
        {
            return chose;
        }

        public void setChose(boolean chose)
        {
            this.chose = chose;
        }

        public String getGid()
        {
            return gid;
        }

        public void setGid(String gid)
        {
            this.gid = gid;
        }

        public String getName()
        {
            return name;
        }

        public void setName(String name)
        {
            this.name = name;
        }

        public double getJiage()
        {
            return jiage;
        }

        public void setJiage(double jiage)
        {
            this.jiage = jiage;
        }

        public String getMiaoshu()
        {
            return miaoshu;
        }

        public void setMiaoshu(String miaoshu)
        {
            this.miaoshu = miaoshu;
        }

        public String getYouxiaoqi()
        {
            return youxiaoqi;
        }

        public void setYouxiaoqi(String youxiaoqi)
        {
            this.youxiaoqi = youxiaoqi;
        }

        public int getDengji()
        {
            return dengji;
        }

        public void setDengji(int dengji)
        {
            this.dengji = dengji;
        }

        public String getZi1()
        {
            return zi1;
        }

        public void setZi1(String zi1)
        {
            this.zi1 = zi1;
        }

        public String getZi2()
        {
            return zi2;
        }

        public void setZi2(String zi2)
        {
            this.zi2 = zi2;
        }

        public String getZi3()
        {
            return zi3;
        }

        public void setZi3(String zi3)
        {
            this.zi3 = zi3;
        }

        public String getZi4()
        {
            return zi4;
        }

        public void setZi4(String zi4)
        {
            this.zi4 = zi4;
        }
    }
}

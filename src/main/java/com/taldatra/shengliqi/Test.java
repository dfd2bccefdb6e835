package com.taldatra.shengliqi;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class Test {
    @Id(autoincrement = true)
    Long id;
    int firstTime;
    int twoNumber;
    int ThirdNumber;


    @Override
    public String toString() {
        return "Test{" +
                "id=" + id +
                ", firstTime='" + firstTime + '\'' +
                ", twoNumber=" + twoNumber +
                ", ThirdNumber=" + ThirdNumber +
                '}';
    }

    @Generated(hash = 206492287)
    public Test(Long id, int firstTime, int twoNumber, int ThirdNumber) {
        this.id = id;
        this.firstTime = firstTime;
        this.twoNumber = twoNumber;
        this.ThirdNumber = ThirdNumber;
    }

    @Generated(hash = 1235025101)
    public Test() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getFirstTime() {
        return this.firstTime;
    }

    public void setFirstTime(int firstTime) {
        this.firstTime = firstTime;
    }

    public int getTwoNumber() {
        return this.twoNumber;
    }

    public void setTwoNumber(int twoNumber) {
        this.twoNumber = twoNumber;
    }

    public int getThirdNumber() {
        return this.ThirdNumber;
    }

    public void setThirdNumber(int ThirdNumber) {
        this.ThirdNumber = ThirdNumber;
    }


}

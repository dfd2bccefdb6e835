package com.taldatra.shengliqi;

import java.io.Serializable;

/**
 * Gson model of the user info answer. Serializable because it is passed to UserPhoneActivity as
 * the "data" extra.
 */
public class UserInfoEntity implements Serializable {

    private int status;
    private String msg;
    private String uid;
    private String gid;
    private String name;
    private String userpic;
    private String tel;
    private int sex;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getUid() {
        return uid;
    }

    public String getGid() {
        return gid;
    }

    public String getName() {
        return name;
    }

    public String getUserpic() {
        return userpic;
    }

    public String getTel() {
        return tel;
    }

    public int getSex() {
        return sex;
    }
}

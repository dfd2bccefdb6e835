/*
 * Keeps one greenDAO session per application Context and wraps its TestDao: getInstance builds or
 * reuses the instance, and the four record methods pass Test objects straight to the DAO.
 */
package com.taldatra.shengliqi;

import android.content.Context;

import com.taldatra.shengliqi.greendao.DaoMaster;
import com.taldatra.shengliqi.greendao.DaoSession;
import com.taldatra.shengliqi.greendao.TestDao;

import java.util.List;

/**
 * 本地数据库（greenDAO），保存首次引导填写的 Test 记录
 */
public class DBManager {

    private static final String DB_NAME = "shengliqi_db";

    private static DBManager instance;

    private final Context context;

    private final TestDao testDao;

    private DBManager(Context context) {
        this.context = context;
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        // The writable database is opened here, once per instance, and this session's TestDao
        // serves all later calls.
        DaoSession daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        testDao = daoSession.getTestDao();
    }

    public static synchronized DBManager getInstance(Context context) {
        // Only the application Context is held, so the singleton does not keep an Activity alive.
        Context app = context.getApplicationContext();
        // 应用重新创建时（例如测试中）换用新应用的数据库
        if (instance == null || instance.context != app) {
            instance = new DBManager(app);
        }
        return instance;
    }

    public void insertUser(Test user) {
        testDao.insert(user);
    }

    public void updateUser(Test user) {
        testDao.update(user);
    }

    public void deleteUser(Test user) {
        testDao.delete(user);
    }

    /**
     * 全部记录，没有时为空列表
     */
    public List<Test> queryUserList() {
        return testDao.loadAll();
    }
}

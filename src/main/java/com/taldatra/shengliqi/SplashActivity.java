/*
 * Launch screen that, after an optional privacy consent popup, chooses between the first-run guide
 * and a timed redirect to the main screen. initHeaderView shows PrivatePop while the
 * "show_private" preference is true, running initView on agreement and finishing on refusal.
 * initView initialises Umeng, makes the status bar transparent and, on the first run recorded in
 * the "isFirst" preferences, flips that flag and opens FirstActivity; otherwise initSplash posts
 * redirectTo after 2000 ms. Lifecycle callbacks forward pause, resume and destroy to the ad object
 * when it is set, and onDestroy cancels the pending redirect.
 */
package com.taldatra.shengliqi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.taldatra.shengliqi.ad.LauncherAD;
import com.taldatra.shengliqi.databinding.SplashActivityBinding;
import com.taldatra.shengliqi.first.FirstActivity;
import com.taldatra.shengliqi.util.MainUtil;

import java.util.List;

/**
 * 闪屏界面
 *
 */
public class SplashActivity extends BaseActivity {


    SplashActivityBinding binding;

    @Override
    protected View getLayoutRes() {
        binding = SplashActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        //友盟初始化
        MyApp.getInstances().initUmeng();
        //提升沉浸状态栏
        setTransparentStatusBar();

        // The flag is written with commit(), which saves synchronously, so the guide is opened
        // only on the run that finds the default true.
        SharedPreferences preferences = getSharedPreferences("isFirst",
                MODE_PRIVATE);
        //获取isFirst这个变量，默认为true，意思就是第一次进android
        isFirst = preferences.getBoolean("isFirstIn", true);
        //判断是否是第一次进入
        if (isFirst) {
            //把"isFirst"的值改成false
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("isFirstIn", false);
            editor.commit();
            //跳转到引导界面
            Intent intent = new Intent(this, FirstActivity.class);
            startActivity(intent);
        } else {
            initSplash();
        }

    }

    @Override
    protected void setData() {

    }

    @Override
    protected void onViewClicked() {

    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        // Defaults to true, so the consent popup appears whenever this preference has never been
        // written.
        if (MainUtil.getInstance().getBoolean("show_private", true)) {
            PrivatePop privatePop = new PrivatePop(this);
            privatePop.setOnClose(new PrivatePop.OnClose() {
                @Override
                public void agree() {
                    // Agreeing leads into the same first-run or redirect logic that runs directly
                    // when no popup is needed.
                    initView();
                }

                @Override
                public void disagree() {
                    finish();
                }
            });
            privatePop.showPopupWindow();


        } else {
            initView();
        }

    }

    @Override
    protected void loadData() {

        // Deletes every stored Test row one at a time, then logs the list that was deleted; a null
        // list skips both steps.
        DBManager dbManager = DBManager.getInstance(this);
        List<Test> userList = dbManager.queryUserList();
        if (userList != null) {
            for (Test t : userList) {
                dbManager.deleteUser(t);
            }
            LogUtil.e(userList.toString());
        }
    }

    LauncherAD ad;
    /**
     * Delay in milliseconds before redirectTo runs on the non-first-run path.
     */
    private static final int AD_TIME_OUT_NO = 2000;
    private boolean isFirst;

    @Override
    protected void onPause() {
        super.onPause();
        if (ad != null) {
            ad.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ad != null) {
            ad.resume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (ad != null) {
            ad.destroy();
        }
        // Removing the pending runnable keeps redirectTo from starting MainActivity after the
        // splash is gone; both fields stay null when initSplash never ran.
        if (mHandler != null) {
            if (r != null) {
                mHandler.removeCallbacks(r);
            }
        }

    }

    Handler mHandler;
    Runnable r;

    private void initSplash() {
        mHandler = new Handler();
        // Kept in a field so that onDestroy can cancel this exact runnable.
        r = () -> SplashActivity.this.redirectTo();
        mHandler.postDelayed(r, AD_TIME_OUT_NO);

    }


    private void redirectTo() {
        Intent intent = getIntent();  //读取启动时传入的参数
        // An int extra "data" equal to 1 makes the splash simply close; any other value, including
        // a missing extra read as 0, opens MainActivity first.
        int w = intent.getIntExtra("data", 0);

        if (w != 1) {
            startActivity(MainActivity.class);
        }

        finish();
    }
}

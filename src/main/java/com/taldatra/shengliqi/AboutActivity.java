/*
 * Shows the app's about page: the layout comes from AboutActivityBinding, the version label is
 * filled once in initHeaderView and the back arrow closes the page, while the other BaseActivity
 * hooks stay empty.
 */
package com.taldatra.shengliqi;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.taldatra.shengliqi.databinding.AboutActivityBinding;

/**
 * 关于我们：应用名称和版本号。
 */
public class AboutActivity extends BaseActivity {

    AboutActivityBinding binding;

    @Override
    protected View getLayoutRes() {
        binding = AboutActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        try {
            // versionName is read from the installed package info of this app's own package; on
            // NameNotFoundException the label keeps its layout text.
            binding.tvVersion.setText("版本号：" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onViewClicked() {
        binding.ivReturn.setOnClickListener(v -> finish());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setData() {

    }
}

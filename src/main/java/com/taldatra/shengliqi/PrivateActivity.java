package com.taldatra.shengliqi;

import android.os.Bundle;
import android.view.View;

import com.taldatra.shengliqi.databinding.PrivateActivityBinding;

/**
 * 隐私政策页面，正文在 strings_agreement.xml 的 privacy_policy。
 */
public class PrivateActivity extends BaseActivity {

    PrivateActivityBinding binding;

    @Override
    protected View getLayoutRes() {
        binding = PrivateActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {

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

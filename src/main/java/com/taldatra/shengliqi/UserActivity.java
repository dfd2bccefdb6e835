/*
 * Shows the user agreement page: the binding is made in getLayoutRes, the back arrow closes the
 * page and the other hooks are empty. PrivateActivity reuses all of this with another layout.
 */
package com.taldatra.shengliqi;

import android.os.Bundle;
import android.view.View;

import com.taldatra.shengliqi.databinding.UserActivityBinding;

/**
 * 用户协议页面，正文在 strings_agreement.xml 的 user_agreement。
 */
public class UserActivity extends BaseActivity {

    /**
     * Package-private so PrivateActivity can assign it from its own layout.
     */
    UserActivityBinding binding;

    @Override
    protected View getLayoutRes() {
        binding = UserActivityBinding.inflate(getLayoutInflater());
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

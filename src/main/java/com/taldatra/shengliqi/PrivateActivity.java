/*
 * Shows the privacy policy with UserActivity's behaviour, changing only the layout.
 */
package com.taldatra.shengliqi;

import android.view.View;

import com.taldatra.shengliqi.databinding.UserActivityBinding;

/**
 * 隐私政策页面，正文在 strings_agreement.xml 的 privacy_policy；其余同用户协议页面。
 */
public class PrivateActivity extends UserActivity {

    @Override
    protected View getLayoutRes() {
        View root = getLayoutInflater().inflate(R.layout.private_activity, null);
        // private_activity must contain the views UserActivityBinding.bind looks up, or bind
        // throws.
        binding = UserActivityBinding.bind(root);
        return root;
    }
}

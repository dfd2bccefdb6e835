/*
 * Shows the plan's price and lets the user choose Alipay (payType 0, the default) or WeChat Pay
 * (1). Buy then starts PayActivity with that choice as "type" and the same plan as "data". The
 * ic_right mark on the right shows which method is chosen. Buy does nothing unless
 * LoginUtil.isLogin returns true.
 */
package com.taldatra.shengliqi.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.taldatra.shengliqi.BaseActivity;
import com.taldatra.shengliqi.R;
import com.taldatra.shengliqi.VipGroupEntity;
import com.taldatra.shengliqi.databinding.PayModeActivityBinding;
import com.taldatra.shengliqi.util.LoginUtil;
import com.taldatra.shengliqi.util.ScreenUtil;

import java.text.DecimalFormat;

public class PayModeActivity extends BaseActivity {

    PayModeActivityBinding binding;
    /**
     * Sent to PayActivity as "type", where 0 picks Alipay and any other value picks WeChat Pay.
     */
    private int payType = 0;
    private VipGroupEntity.VipBean mData;

    @Override
    protected View getLayoutRes() {
        binding = PayModeActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewClicked() {
        // Each handler resets the drawables on both rows, so only the chosen row shows the
        // ic_right mark.
        binding.tvAli.setOnClickListener(view -> {
            payType = 0;
            binding.tvAli.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_alipay, 0, R.mipmap.ic_right, 0);
            binding.tvWx.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_wxpay, 0, 0, 0);
        });
        binding.tvWx.setOnClickListener(view -> {
            payType = 1;
            binding.tvAli.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_alipay, 0, 0, 0);
            binding.tvWx.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_wxpay, 0, R.mipmap.ic_right, 0);
        });
        binding.tvBuy.setOnClickListener(view -> {
            if (!LoginUtil.isLogin(this)) {
                return;
            }
            Intent intent = new Intent(this, PayActivity.class);
            intent.putExtra("type", payType);
            // mData is null if this screen got no plan; PayActivity then returns from pay without
            // loading a page.
            intent.putExtra("data", mData);
            startActivity(intent);
        });
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        // All margins are zero, unlike PayActivity, which adds a top margin equal to the status
        // bar height.
        ScreenUtil.setMargins(binding.includeToolbar.titleBar, 0, 0, 0, 0);
        binding.includeToolbar.titleBar.setTitleText("支付订单");
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        //返回
        binding.includeToolbar.titleBar.setOnLeftClickListener(view -> finish());

        // For a numeric price, "0.##" drops trailing zeros: 20.0 shows "¥20", 19.9 shows "¥19.9",
        // and 9.456 rounds to "¥9.46".
        DecimalFormat df = new DecimalFormat("0.##");
        mData = (VipGroupEntity.VipBean) getIntent().getSerializableExtra("data");
        if (mData != null) {
            binding.tvPrice.setText("¥" + df.format(mData.getJiage()));
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setData() {

    }
}

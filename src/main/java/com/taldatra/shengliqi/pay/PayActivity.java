/*
 * Loads a payment page into a WebView for the plan passed in the intent's "data" extra. The "type"
 * extra chooses the Alipay or WeChat Pay endpoint. The uid comes from the stored token. Without
 * one the user is sent to RegisterActivity and this screen closes. getUid can instead look up a
 * uid by device id and then call pay. onResume skips the first resume, so every later return to
 * this screen, such as coming back from another app, shows PayResultPop to ask about the outcome.
 */
package com.taldatra.shengliqi.pay;

import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.taldatra.shengliqi.BaseActivity;
import com.taldatra.shengliqi.R;
import com.taldatra.shengliqi.RegisterActivity;
import com.taldatra.shengliqi.UserInfoEntity;
import com.taldatra.shengliqi.VipGroupEntity;
import com.taldatra.shengliqi.databinding.PayActivityBinding;
import com.taldatra.shengliqi.request.RetrofitUtil;
import com.taldatra.shengliqi.util.GsonUtil;
import com.taldatra.shengliqi.util.MainUtil;
import com.taldatra.shengliqi.util.MobileInfoUtil;
import com.taldatra.shengliqi.util.PackageUtil;
import com.taldatra.shengliqi.util.ScreenUtil;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayActivity extends BaseActivity {

    PayActivityBinding binding;
    private String uid;
    private String deviceId;
    /**
     * True only until the first onResume, which happens as the screen first opens.
     */
    private boolean isFirst = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
            return;
        }
        PayResultPop payResultPop = new PayResultPop(PayActivity.this);
        payResultPop.showPopupWindow();
    }

    @Override

    protected View getLayoutRes() {
        binding = PayActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onViewClicked() {

    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        ScreenUtil.setMargins(binding.includeToolbar.titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        binding.includeToolbar.titleBar.setTitleText("支付订单");
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        //返回
        binding.includeToolbar.titleBar.setOnLeftClickListener(view -> finish());


        // uid is sent to the server with the payment request, so it must be set before pay runs.
        uid = MainUtil.getInstance().getString("token");
        deviceId = MobileInfoUtil.getDeviceId();

        // finish is called as well, so this screen is not left open behind registration.
        if (isEmpty(uid)) {
            startActivity(RegisterActivity.class);
            finish();
            return;
        }

        if (isEmpty(uid)) {
            getUid();
        } else {
            pay();
        }

    }

    private void getUid() {

        // The lookup uses the package name and the device id read in initHeaderView.
        Call<ResponseBody> call = RetrofitUtil.getUserRequest().getUserInfoByDeviceId("info", PackageUtil.getPackageName(this), deviceId);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body throws NullPointerException, which the catch only logs, with no
                    // message to the user.
                    String json = response.body().string();
                    Type type = new TypeToken<UserInfoEntity>() {
                    }.getType();
                    UserInfoEntity entity = GsonUtil.getInstance().fromJson(json, type);
                    // Status 0 means success; uid is set before pay, which reads it.
                    if (entity.getStatus() == 0) {
                        uid = entity.getUid();
                        pay();
                    } else {
                        showShortToast(entity.getMsg());
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showShortToast(R.string.load_result_fail);
            }
        });
    }

    private void pay() {
        // Without a plan, nothing is loaded and the WebView stays blank.
        VipGroupEntity.VipBean vipBean = (VipGroupEntity.VipBean) getIntent().getSerializableExtra("data");
        if (vipBean == null) {
            return;
        }
        // Type 0 is the default and selects Alipay; any other value selects WeChat Pay, matching
        // payType in PayModeActivity.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            // The query carries the plan's gid, the uid and the app channel as qudao.
            String aliPayUrl = "https://app.pay.example/api/app/user/group/pay/alipay/wappay/?gid=" + vipBean.getGid() + "&uid=" + uid + "&qudao=" + PackageUtil.getChannel(this);
            binding.webView.loadUrl(aliPayUrl);
        } else {
            String weiXinPayUrl = "https://app.pay.example/api/app/user/group/pay/weixin/pay/?gid=" + vipBean.getGid() + "&uid=" + uid + "&qudao=" + PackageUtil.getChannel(this);
            binding.webView.loadUrl(weiXinPayUrl);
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

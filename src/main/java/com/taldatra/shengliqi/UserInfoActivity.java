/*
 * Shows the logged-in user's avatar, name and phone. Each onResume requests the info from the
 * server. An answer with status 0 becomes mData and fills the views through initView and setData,
 * while any other status shows its msg. Tapping the phone row passes mData to UserPhoneActivity,
 * and coming back here fetches the info again.
 */
package com.taldatra.shengliqi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.JsonSyntaxException;
import com.taldatra.shengliqi.databinding.UserInfoActivityBinding;
import com.taldatra.shengliqi.request.RetrofitUtil;
import com.taldatra.shengliqi.util.GsonUtil;
import com.taldatra.shengliqi.util.MainUtil;
import com.taldatra.shengliqi.util.PackageUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 个人信息：头像、昵称和手机号。点手机号进入 UserPhoneActivity 修改。
 */
public class UserInfoActivity extends BaseActivity {

    UserInfoActivityBinding binding;
    /**
     * Null until the first answer with status 0; later answers replace it.
     */
    private UserInfoEntity mData;

    @Override
    protected View getLayoutRes() {
        binding = UserInfoActivityBinding.inflate(getLayoutInflater());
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
        //手机号
        binding.llPhone.setOnClickListener(v -> {
            // 用户信息还没取到时不跳转
            if (mData == null) {
                return;
            }
            Intent intent = new Intent(this, UserPhoneActivity.class);
            intent.putExtra("data", mData);
            startActivity(intent);
        });
    }

    /**
     * 每次回到本页都重新获取，改过手机号后显示新的。
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on first show, since onResume follows onCreate, which is why loadData loads
        // nothing.
        getUserInfo();
    }

    @Override
    protected void initView() {
        // Only called once mData is set; with an empty name and uid "123", the label shows
        // "用户123".
        if (isEmpty(mData.getName())) {
            binding.tvName.setText("用户" + mData.getUid());
        } else {
            binding.tvName.setText(mData.getName());
        }
        binding.tvPhone.setText(mData.getTel());
        setData();
    }

    /**
     * 头像，和 MyFragment 一样：没有头像或加载失败时显示默认头像
     */
    @Override
    protected void setData() {
        if (isEmpty(mData.getUserpic())) {
            Glide.with(this).load(R.mipmap.ic_my_tx).into(binding.ivTx);
        } else {
            Glide.with(this)
                    .load(mData.getUserpic())
                    .placeholder(R.mipmap.ic_my_tx)
                    .error(R.mipmap.ic_my_tx)
                    .into(binding.ivTx);
        }
    }

    private void getUserInfo() {
        // Sends the "info" action with this package's name and the stored token.
        RetrofitUtil.getUserRequest().getUserInfo("info", PackageUtil.getPackageName(this), MainUtil.getInstance().getString("token"))
                .enqueue(new Callback<ResponseBody>() {
                    // Retrofit on Android calls back on the main thread, so initView can update
                    // views from here.
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // A null body on an HTTP error status throws NullPointerException,
                            // which is caught below along with read and JSON errors; each is only
                            // printed, and mData stays as it was.
                            String result = response.body().string();
                            LogUtil.e(result);
                            UserInfoEntity entity = GsonUtil.getInstance().fromJson(result, UserInfoEntity.class);
                            if (entity.getStatus() == 0) {
                                mData = entity;
                                initView();
                            } else {
                                showShortToast(entity.getMsg());
                            }
                        } catch (IOException | NullPointerException | JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Shown when the request fails with no answer; the page keeps the values
                        // it last showed.
                        showShortToast(R.string.load_result_fail);
                    }
                });
    }
}

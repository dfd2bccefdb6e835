/*
 * Lets the user change the phone number on the profile passed in the "data" intent extra and sends
 * it to the server. initHeaderView reads that profile, fills the field and wires the toolbar,
 * whose right-hand "完成" action checks the number and calls updateUserInfo. The request is
 * asynchronous, and the screen closes only when the reply parses as a success.
 */
package com.taldatra.shengliqi;

import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.taldatra.shengliqi.databinding.UserPhoneActivityBinding;
import com.taldatra.shengliqi.request.RetrofitUtil;
import com.taldatra.shengliqi.util.MainUtil;
import com.taldatra.shengliqi.util.PackageUtil;
import com.taldatra.shengliqi.util.ScreenUtil;
import com.taldatra.shengliqi.util.StringUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserPhoneActivity extends BaseActivity
{
    UserPhoneActivityBinding binding;
    /**
     * Profile received from the caller. It stays null when the extra is missing, and then both the
     * finish action and updateUserInfo return without sending anything.
     */
    private UserInfoEntity mData;

    @Override
    protected View getLayoutRes()
    {
        binding = UserPhoneActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState)
    {
        setBackgroundStatusBar();

        ScreenUtil.setMargins(binding.includeToolbar.titleBar, 0, 0, 0, 0);
        // getSerializableExtra returns null when no "data" extra was supplied. The cast expects
        // the caller to have stored a UserInfoEntity under that key.
        mData = (UserInfoEntity) getIntent().getSerializableExtra("data");
        if (mData!=null)
        {
            binding.etPhone.setText(mData.getTel());
        }

        binding.includeToolbar.titleBar.setTitleText("设置手机号");
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener((v) ->
        {
            finish();
        });

        binding.includeToolbar.titleBar.isShowRightTextView(true);
        binding.includeToolbar.titleBar.setRightText("完成");
        binding.includeToolbar.titleBar.setOnRightClickListener((v) ->
        {
            if(mData == null)
            {
                return;
            }
            final String tel = binding.etPhone.getText().toString();
            // Only text accepted by StringUtil.isPhoneNumberValid reaches the server. Empty or
            // rejected input shows a toast and keeps the user on the screen.
            boolean result = StringUtil.isPhoneNumberValid(tel);
            if (!result)
            {
                showShortToast("请输入手机号");
                return;
            }
            // The update call takes all four profile fields, so the current sex, picture and name
            // from mData are passed back with the new number.
            updateUserInfo(mData.getSex(), mData.getUserpic(), mData.getName(), tel);
        });
    }

    @Override
    protected void initView()
    {

    }

    @Override
    protected void setData()
    {

    }

    @Override
    protected void loadData()
    {

    }

    @Override
    public void onViewClicked()
    {
        // Despite the name, this runs once during setup and only registers the clear button, which
        // empties the phone field.
        binding.imgClear.setOnClickListener(v -> binding.etPhone.setText(""));
    }

    /**
     * Sends the "update" action with this app's package name and the "token" value held by
     * MainUtil, plus the four profile fields.
     */
    private void updateUserInfo(int sex, String userpic, String name, String tel)
    {
        if(mData == null)
        {
            return;
        }

        RetrofitUtil.getUserRequest().updateUserInfo("update",
                PackageUtil.getPackageName(this),
                MainUtil.getInstance().getString("token"),
                sex, userpic, name,
                tel
        ).enqueue(new Callback<ResponseBody>()
        {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
            {
                try
                {
                    // body() is null for non-2xx responses; the NullPointerException is caught
                    // below, which shows load_result_fail and leaves the screen open.
                    String result = response.body().string();
                    LogUtil.e(result);
                    ResultEntity resultEntity = parseResult(result);
                    // parseResult has already shown data_fail for an unreadable reply.
                    if(resultEntity == null)
                    {
                        return;
                    }
                    if(resultEntity.isSuccess())
                    {
                        showShortToast("修改成功");
                        // The screen closes only on success. A server error shows its message and
                        // leaves the edited number in place so it can be resent.
                        finish();
                    }
                    else
                    {
                        showShortToast(resultEntity.getError());
                    }
                }
                catch (IOException | NullPointerException | JsonSyntaxException e)
                {
                    e.printStackTrace();
                    showShortToast(R.string.load_result_fail);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t)
            {
                // A transport failure shows the same generic message as an unreadable reply, and
                // the screen stays open.
                showShortToast(R.string.load_result_fail);
            }
        });
    }
}

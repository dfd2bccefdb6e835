/*
 * Sends user feedback to the server. initHeaderView picks the uid once, the submit button reads
 * and trims the text, and feedback posts the package name, uid and content through Retrofit. The
 * server's msg is shown as a toast whatever the outcome, and the page closes only when the answer
 * reports success.
 */
package com.taldatra.shengliqi;

import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.taldatra.shengliqi.databinding.FeedbackActivityBinding;
import com.taldatra.shengliqi.request.RetrofitUtil;
import com.taldatra.shengliqi.util.MainUtil;
import com.taldatra.shengliqi.util.PackageUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 意见反馈：输入内容后提交到服务器，提示服务器返回的 msg，成功后关闭。
 */
public class FeedbackActivity extends BaseActivity {

    FeedbackActivityBinding binding;
    private String uid;

    @Override
    protected View getLayoutRes() {
        binding = FeedbackActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * The uid is chosen once, when the page is created; a login after that does not change the uid
     * sent from this page.
     */
    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        // 登录用户用 token，否则用设备的 token_no
        if (isEmpty(MainUtil.getInstance().getString("token"))) {
            uid = MainUtil.getInstance().getString("token_no");
        } else {
            uid = MainUtil.getInstance().getString("token");
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onViewClicked() {
        binding.ivReturn.setOnClickListener(v -> finish());
        //提交
        binding.tvSubmit.setOnClickListener(v -> {
            // Trimming first means leading and trailing spaces are not sent, and input of spaces
            // alone reaches isEmpty as an empty string.
            String content = binding.etContent.getText().toString().trim();
            if (isEmpty(content)) {
                showShortToast("请输入反馈内容");
                return;
            }
            feedback(content);
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setData() {

    }

    private void feedback(String content) {
        RetrofitUtil.getUserRequest().feedback(PackageUtil.getPackageName(this), uid, content)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // body() is null for an HTTP error status; the resulting
                            // NullPointerException, like a read or JSON error, is only printed,
                            // with no toast.
                            String result = response.body().string();
                            LogUtil.e(result);
                            ResultEntity entity = parseResult(result);
                            showShortToast(entity.getMsg());
                            // Success is status 0 in ResultEntity; otherwise the page stays open
                            // with the text still in the box.
                            if (entity.isSuccess()) {
                                finish();
                            }
                        } catch (IOException | NullPointerException | JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Runs when no answer arrives at all, such as on a network error.
                        showShortToast(R.string.load_result_fail);
                    }
                });
    }
}

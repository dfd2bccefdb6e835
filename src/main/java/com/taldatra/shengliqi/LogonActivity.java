/*
 * Runs the login screen, and only lets a login through once the user has ticked the agreement
 * toggle and typed a phone number. Tapping the submit view calls check(), which uses a password
 * login when a password was typed and a password-free register-and-login call when it was not.
 * Both calls go through Retrofit asynchronously and parse the body into a LoginEntity with Gson.
 * On status 0 each stores the returned uid under "token" in MainUtil and closes the screen.
 * Registration is started for a result, and a RESULT_OK reply closes this screen too.
 */
package com.taldatra.shengliqi;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.taldatra.shengliqi.databinding.LogonActivityBinding;
import com.taldatra.shengliqi.request.RetrofitUtil;
import com.taldatra.shengliqi.util.GsonUtil;
import com.taldatra.shengliqi.util.MD5Util;
import com.taldatra.shengliqi.util.MainUtil;
import com.taldatra.shengliqi.util.MobileInfoUtil;
import com.taldatra.shengliqi.util.PackageUtil;
import com.taldatra.shengliqi.util.ToastUtil;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogonActivity extends BaseActivity {

    /**
     * Request code passed to startActivityForResult for the registration screen and matched again
     * in onActivityResult.
     */
    private static int REGISTER_CODE = 1;

    LogonActivityBinding binding;
    /**
     * Starts false, so the agreement image must be tapped once before check() lets any login
     * through; the toggle listener and check() share it.
     */
    private boolean isAgree = false;


    @Override
    protected View getLayoutRes() {
        // The binding is kept in a field so the listeners installed later can reach the views.
        this.binding = LogonActivityBinding.inflate(this.getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Only wires the two agreement links to open their text screens; nothing is fetched here.
     */
    @Override
    protected void loadData() {

        binding.tvUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LogonActivity.this, UserActivity.class);
                startActivity(intent);
            }
        });

        binding.tvPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LogonActivity.this, PrivateActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {

        binding.tvSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LogonActivity.this, RegisterActivity.class);
                // Started for a result so that a successful registration can also close this
                // screen in onActivityResult.
                startActivityForResult(intent, REGISTER_CODE);
            }
        });
        binding.ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.tvFix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                check();
            }
        });

        binding.ivAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the flag and swaps the image in step, so the image always shows
                // whether the user has agreed.
                isAgree = !isAgree;
                if (isAgree) {
                    binding.ivAgree.setImageResource(R.mipmap.ic_logon_selector);
                } else {
                    binding.ivAgree.setImageResource(R.mipmap.ic_logon_ty);
                }
            }
        });

        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // The submit view is enabled only while the phone field holds at least six
                // characters: five keep it disabled and a sixth enables it, and deleting back to
                // five disables it again.
                if (s.length() >= 6) {
                    binding.tvFix.setEnabled(true);
                } else {
                    binding.tvFix.setEnabled(false);

                }

            }
        });


    }


    /**
     * Checks run in a fixed order: agreement, then a non-empty phone, then the password choice.
     * The first check that fails shows a toast and stops.
     */
    private void check() {

        if (!isAgree) {
            ToastUtil.showShortToast("您必须同意隐私政策和用户协议才能登录");
            return;
        }


        String phone = binding.etPhone.getText().toString();
        String number = binding.etNumber.getText().toString();

        if (isEmpty(phone)) {
            ToastUtil.showShortToast("请输入手机号");
            return;
        }

        // With no password typed, the password sent is the MD5 of the MD5 of the phone number, so
        // the server gets a value derived only from the phone.
        if (isEmpty(number)) {
            // 无密码时走免密注册登录
            loginNoPwd(phone, MD5Util.encode(MD5Util.encode(phone)));
            return;
        }


        login(phone, number);


    }

    private void loginNoPwd(String phone, String number) {

        // A device id stored in MainUtil is required. When it is missing,
        // MobileInfoUtil.getDeviceId() is called and the user is told to retry, so no request is
        // sent on this tap.
        if (isEmpty(MainUtil.getInstance().getString("device_id"))) {
            showShortToast("获取设备号失败，请稍候重试");
            MobileInfoUtil.getDeviceId();
            return;
        }
        // Sends the "nologin" action, the package name, the phone, the derived password and the
        // device id; the reply arrives on the callback below.
        Call<ResponseBody> call = RetrofitUtil.getUserRequest().registerNoPwd("nologin", PackageUtil.getPackageName(LogonActivity.this),
                phone, number, MainUtil.getInstance().getString("device_id"));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = response.body().string();

                    Type type = new TypeToken<LoginEntity>() {
                    }.getType();
                    LoginEntity baseEntity = GsonUtil.getInstance().fromJson(result, type);

                    // Status 0 is success: the uid is kept as the token, RESULT_OK is set so a
                    // caller that started this screen for a result sees the login, and the screen
                    // closes. Otherwise the server's message is shown.
                    if (baseEntity.getStatus() == 0) {
                        MainUtil.getInstance().putString("token", baseEntity.getUid());
                        showShortToast("注册登录成功");
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        showShortToast(baseEntity.getMsg());
                    }


                } catch (IOException e) {
                    // An IO error, a null body or entity, or malformed JSON is only logged here,
                    // so the user sees no toast in any of these cases.
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showShortToast(R.string.load_result_fail);
            }
        });

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setData() {

    }

    /**
     * Sends the typed password as entered under the "login" action. Unlike loginNoPwd, it needs no
     * device id and finishes without setting a result.
     */
    private void login(String phone, String number) {
        Call<ResponseBody> call = RetrofitUtil.getUserRequest().login("login", PackageUtil.getPackageName(LogonActivity.this),
                phone, number);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = response.body().string();

                    Type type = new TypeToken<LoginEntity>() {
                    }.getType();
                    LoginEntity baseEntity = GsonUtil.getInstance().fromJson(result, type);

                    if (baseEntity.getStatus() == 0) {
                        MainUtil.getInstance().putString("token", baseEntity.getUid());
                        ToastUtil.showShortToast("登录成功");
                        finish();

                    } else {

                        ToastUtil.showShortToast(baseEntity.getMsg());
                    }


                } catch (NullPointerException e) {
                    // Only a NullPointerException, such as from a missing body, also shows the
                    // load-failure toast; JSON and IO errors are only logged.
                    e.printStackTrace();
                    showShortToast(R.string.load_result_fail);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showShortToast(R.string.load_result_fail);
            }
        });
    }

    @Override
    protected void onViewClicked() {

    }

    /**
     * Only a RESULT_OK from the registration request closes this screen; any other result leaves
     * it open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == REGISTER_CODE) {
                finish();
            }
        }
    }

}

/*
 * Registration screen that sends either a password registration or a password-free registration
 * for the entered phone number, then returns RESULT_OK to its caller. BaseActivity's hooks create
 * the view binding, wire the password panel, the agreement toggle and the navigation links, and
 * attach the submit handler. check() blocks submission until the agreement flag is set, then picks
 * which request to send from whether the password field is empty. Both requests read the stored
 * device_id, post asynchronously through RetrofitUtil and parse the reply into LoginEntity; on
 * status 0 they store its uid under the "token" key before finishing.
 */
package com.taldatra.shengliqi;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.taldatra.shengliqi.databinding.RegisterActivityBinding;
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

/**
 * 注册界面
 */
public class RegisterActivity extends BaseActivity {

    /**
     * Created in getLayoutRes(); every other hook and listener here dereferences it, so they all
     * depend on that call having run first.
     */
    RegisterActivityBinding binding;

    /**
     * Toggled only by the ivAgree icon and false on each new instance; check() refuses to send any
     * request while it is false.
     */
    private boolean isAgree = false;

    @Override
    protected View getLayoutRes() {
        binding = RegisterActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {


    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        binding.tvSetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reveals the password row; check() reads etNumber whatever its visibility, so
                // text typed before Cancel hides the row is still sent.
                binding.llPassword.setVisibility(View.VISIBLE);
                binding.tvSetPassword.setVisibility(View.GONE);
                binding.tvCancel.setVisibility(View.VISIBLE);
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.tvSetPassword.setVisibility(View.VISIBLE);
                binding.tvCancel.setVisibility(View.GONE);
                binding.llPassword.setVisibility(View.GONE);
            }
        });

        //切换登录
        binding.tvSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RegisterActivity.this, LogonActivity.class);
                startActivity(intent);
            }
        });
        //返回
        binding.ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // Called once at setup and its return value is not used; loginNoPwd() and register() later
        // read device_id from MainUtil and call this again when that value is missing.
        MobileInfoUtil.getDeviceId();


        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Enables the submit button only from six characters on: "12345" leaves it
                // disabled, "123456" enables it, and deleting back below six disables it again.
                if (editable.length() >= 6) {
                    binding.tvFix.setEnabled(true);
                }else {
                    binding.tvFix.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void setData() {


    }

    @Override
    protected void loadData() {
        binding.ivAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon swaps between the selected and unselected images to mirror the new
                // value of the flag.
                isAgree = !isAgree;
                if (isAgree) {
                    binding.ivAgree.setImageResource(R.mipmap.ic_register_selector);
                } else {
                    binding.ivAgree.setImageResource(R.mipmap.ic_register_ty);
                }
            }
        });
        binding.tvFix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //网络请求

                check();

            }
        });

        // Logs the package name that both requests send as their second argument.
        LogUtil.e(PackageUtil.getPackageName(this));
    }

    private void check() {

        // Checked before anything else, so no input is read and no request is sent until the
        // agreement icon is on; the toast asks the user to accept the privacy policy and user
        // agreement.
        if (!isAgree) {
            ToastUtil.showShortToast("您必须同意隐私政策和用户协议才能登录");

            return;
        }

        String phone = binding.etPhone.getText().toString();
        String password = binding.etNumber.getText().toString();

        // An empty phone stops with a prompt, an empty password falls through to the password-free
        // request, and otherwise the typed password is sent unchanged.
        if (isEmpty(phone)) {
            ToastUtil.showShortToast("请输入用户名");
        } else if (isEmpty(password)) {

            // The password-free credential is derived from the phone number alone and hashed
            // twice: MD5 of the phone, then MD5 of that digest.
            String pwd = MD5Util.encode(phone);
            loginNoPwd(phone, MD5Util.encode(pwd));
        } else {

            register(phone, password);
        }

    }


    @Override
    protected void onViewClicked() {

        binding.tvUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RegisterActivity.this, UserActivity.class);
                startActivity(intent);
            }
        });

        binding.tvPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RegisterActivity.this, PrivateActivity.class);
                startActivity(intent);
            }
        });
    }

    //免密注册登录，成功后保存返回的uid
    private void loginNoPwd(String pho, String pwd) {
        // Without a stored device_id no request is sent: the user is told to retry later,
        // getDeviceId() is called again and this tap ends.
        if (isEmpty(MainUtil.getInstance().getString("device_id"))) {
            showShortToast("获取设备号失败，请稍候重试");
            MobileInfoUtil.getDeviceId();
            return;
        }


        // The first argument is the action name the server receives; the call runs asynchronously
        // and the callbacks below handle its reply.
        RetrofitUtil.getUserRequest().registerNoPwd("nologin",
                PackageUtil.getPackageName(this),
                pho,
                pwd, MainUtil.getInstance().getString("device_id")).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {

                    // Retrofit returns a null body for non-success responses, so the resulting
                    // NullPointerException lands in the catch below together with read and JSON
                    // errors.
                    String str = response.body().string();

                    LogUtil.e(str);
                    Type type = new TypeToken<LoginEntity>() {
                    }.getType();
                    LoginEntity l = GsonUtil.getInstance().fromJson(str, type);
                    // Status 0 means success; any other status shows the server's own message and
                    // keeps the screen open.
                    if (l.getStatus() == 0) {

                        // The returned uid is the value stored under the "token" key.
                        MainUtil.getInstance().putString("token", l.getUid());

                        showShortToast("注册登录成功");

                        Intent mIntent = new Intent();
                        // Reports success to the activity that started this screen for a result,
                        // then closes it.
                        setResult(RESULT_OK, mIntent);

                        finish();
                    } else {
                        showShortToast(l.getMsg());
                    }

                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                    showShortToast(R.string.load_result_fail);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showShortToast(R.string.load_result_fail);
            }
        });
    }
    //注册登录
    private void register(String pho, String pw) {
        // Without a stored device_id the user is told to retry, getDeviceId() is called again and
        // no request is sent.
        if (MainUtil.getInstance().getString("device_id") == null) {
            ToastUtil.showShortToast("获取设备号失败，请稍候重试");
            MobileInfoUtil.getDeviceId();
            return;
        }


        // Same flow as loginNoPwd(), but with the "regist" action and the plain typed password.
        RetrofitUtil.getUserRequest()
                .register("regist",
                        PackageUtil.getPackageName(this),
                        pho,
                        pw, MainUtil.getInstance().getString("device_id")).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {

                    String str = response.body().string();

                    LogUtil.e(str);
                    Type type = new TypeToken<LoginEntity>() {
                    }.getType();
                    LoginEntity l = GsonUtil.getInstance().fromJson(str, type);
                    // On status 0 the uid is saved as "token" and RESULT_OK is returned before
                    // finishing; any other status shows the server message.
                    if (l.getStatus() == 0) {

                        MainUtil.getInstance().putString("token", l.getUid());

                        ToastUtil.showShortToast("注册登录成功");
                        //注意这里返回成功
                        Intent mIntent = new Intent();
                        setResult(RESULT_OK, mIntent);

                        finish();
                    } else {
                        ToastUtil.showShortToast(l.getMsg());
                    }

                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                    showShortToast(R.string.load_result_fail);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or transport failures show the generic load-failure message and leave
                // the form as it was.
                showShortToast(R.string.load_result_fail);
            }
        });
    }
}

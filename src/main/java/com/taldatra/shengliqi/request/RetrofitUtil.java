package com.taldatra.shengliqi.request;

import android.os.Handler;
import android.os.Looper;

import com.taldatra.shengliqi.R;
import com.taldatra.shengliqi.SuperApplication;

import retrofit2.Retrofit;

/**
 * Builds the two backend services. The base URL is the app's own setting R.string.base_url
 * (res/values/config.xml).
 */
public class RetrofitUtil {

    private static Retrofit retrofit;

    private static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(SuperApplication.getContext().getString(R.string.base_url))
                    // Callbacks on the main thread, as Retrofit does by itself on a device (off a
                    // device, e.g. under Robolectric, it would run them on OkHttp's threads).
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();
        }
        return retrofit;
    }

    /**
     * 经期数据接口
     */
    public static Request getRequest() {
        return getRetrofit().create(Request.class);
    }

    /**
     * 用户中心接口
     */
    public static UserRequest getUserRequest() {
        return getRetrofit().create(UserRequest.class);
    }
}

/*
 * Declares the Retrofit service for the user centre, built by RetrofitUtil.getUserRequest on the
 * same base URL as Request. The account calls all post form fields to the one user/ route, so the
 * act value the caller passes decides what the server does. There are several ways in: login with
 * tel and pwd, register with a device id, register without a password, or fetch a not-logged-in
 * user by device id. Info, update, VIP and feedback calls then identify the user by uid.
 */
package com.taldatra.shengliqi.request;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * User centre. The account calls share one route and differ by act ("login", "regist", "nologin",
 * "info", "update").
 */
public interface UserRequest {

    /**
     * pwd is sent exactly as given, so any hashing is the caller's job.
     */
    @FormUrlEncoded
    @POST("user/")
    Call<ResponseBody> login(@Field("act") String act, @Field("pkg") String pkg,
                             @Field("tel") String tel, @Field("pwd") String pwd);

    /**
     * Has the same field set as registerNoPwd; only the act value passed in tells the two apart on
     * the shared route.
     */
    @FormUrlEncoded
    @POST("user/")
    Call<ResponseBody> register(@Field("act") String act, @Field("pkg") String pkg, @Field("tel") String tel,
                                @Field("pwd") String pwd, @Field("deviceid") String deviceId);

    /**
     * 免密注册登录，pwd = MD5(MD5(tel))
     */
    @FormUrlEncoded
    @POST("user/")
    Call<ResponseBody> registerNoPwd(@Field("act") String act, @Field("pkg") String pkg, @Field("tel") String tel,
                                     @Field("pwd") String pwd, @Field("deviceid") String deviceId);

    /**
     * 按设备号获取（没有则创建）未登录用户
     */
    @FormUrlEncoded
    @POST("user/")
    Call<ResponseBody> getUserInfoByDeviceId(@Field("act") String act, @Field("pkg") String pkg,
                                             @Field("deviceid") String deviceId);

    /**
     * Looks the user up by uid, whereas getUserInfoByDeviceId looks it up by deviceid.
     */
    @FormUrlEncoded
    @POST("user/")
    Call<ResponseBody> getUserInfo(@Field("act") String act, @Field("pkg") String pkg, @Field("uid") String uid);

    /**
     * sex is a primitive int, so it is always sent, while any String argument passed as null is
     * left out of the form.
     */
    @FormUrlEncoded
    @POST("user/")
    Call<ResponseBody> updateUserInfo(@Field("act") String act, @Field("pkg") String pkg, @Field("uid") String uid,
                                      @Field("sex") int sex, @Field("userpic") String userpic,
                                      @Field("name") String name, @Field("tel") String tel);

    /**
     * 用户的会员等级(dengji)
     */
    @GET("user/vip/")
    Call<ResponseBody> getVipInfoDetail(@Query("uid") String uid, @Query("gid") String gid);

    /**
     * 会员套餐列表
     */
    @GET("user/group/")
    Call<ResponseBody> getVipInfo(@Query("uid") String uid, @Query("pkg") String pkg);

    /**
     * Has its own route and sends no act field, unlike the account calls.
     */
    @FormUrlEncoded
    @POST("user/feedback/")
    Call<ResponseBody> feedback(@Field("pkg") String pkg, @Field("uid") String uid, @Field("content") String content);
}

/*
 * Declares the Retrofit service for period data, which RetrofitUtil.getRequest builds on the
 * shared Retrofit instance. Each method returns an unexecuted Call of the raw ResponseBody, so the
 * caller runs it and parses the JSON itself. Cycle settings share one POST route and differ only
 * by act. Period records are read as one list and replaced as a whole on upload, and love records
 * are added or removed one at a time. Pain, traffic and symptom records are posted per datetime
 * and read back by uid over a starttime and endtime range.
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
 * Period data: cycle settings, period records, love records and day records. Null arguments are
 * left out of the request.
 */
public interface Request {

    /**
     * 获取经期长度(changdu)和周期(tianshu)，act = "info"
     */
    @FormUrlEncoded
    @POST("period/setting/")
    Call<ResponseBody> getDate(@Field("act") String act, @Field("uid") String uid);

    /**
     * 保存经期长度和周期，act = "update"
     */
    @FormUrlEncoded
    @POST("period/setting/")
    Call<ResponseBody> update(@Field("act") String act, @Field("uid") String uid,
                              @Field("length") int length, @Field("cycle") int cycle);

    /**
     * Returns the period records that upMenstrual replaces; each row carries time and zt fields,
     * and an empty store comes back as an empty results array.
     */
    @GET("period/list/")
    Call<ResponseBody> getMenstrual(@Query("uid") String uid);

    /**
     * json: the whole list [{time, zt}], which replaces the stored records
     */
    @FormUrlEncoded
    @POST("period/upload/")
    Call<ResponseBody> upMenstrual(@Field("uid") String uid, @Field("json") String json);

    /**
     * flag 0 adds a record, 1 deletes the one with the same hour and zt
     */
    @FormUrlEncoded
    @POST("love/upload/")
    Call<ResponseBody> upLoveRecord(@Field("uid") String uid, @Field("datetime") String datetime,
                                     @Field("zt") int zt, @Field("flag") int flag);

    /**
     * The tests pass null for both ends of the range and read datetime and zt from each row of the
     * result.
     */
    @GET("love/list/")
    Call<ResponseBody> getLoveRecord(@Query("uid") String uid, @Query("starttime") String starttime,
                                      @Query("endtime") String endtime);

    /**
     * zt is an int pain level; it is read back through getPain with datetime formatted as
     * yyyy-MM-dd HH:mm:ss.
     */
    @FormUrlEncoded
    @POST("pain/upload/")
    Call<ResponseBody> upPain(@Field("uid") String uid, @Field("datetime") String datetime, @Field("zt") int zt);

    /**
     * Unlike pain, traffic and symptom uploads carry free text in context instead of a numeric zt.
     */
    @FormUrlEncoded
    @POST("traffic/upload/")
    Call<ResponseBody> upTraffic(@Field("uid") String uid, @Field("datetime") String datetime,
                                 @Field("context") String context);

    @FormUrlEncoded
    @POST("symptoms/upload/")
    Call<ResponseBody> upSymptoms(@Field("uid") String uid, @Field("datetime") String datetime,
                                  @Field("context") String context);

    /**
     * This and the two list calls after it mirror the upload routes above and take the same uid,
     * starttime and endtime query triple as getLoveRecord.
     */
    @GET("traffic/list/")
    Call<ResponseBody> getTraffic(@Query("uid") String uid, @Query("starttime") String starttime,
                                  @Query("endtime") String endtime);

    @GET("pain/list/")
    Call<ResponseBody> getPain(@Query("uid") String uid, @Query("starttime") String starttime,
                               @Query("endtime") String endtime);

    @GET("symptoms/list/")
    Call<ResponseBody> getSymptoms(@Query("uid") String uid, @Query("starttime") String starttime,
                                   @Query("endtime") String endtime);
}

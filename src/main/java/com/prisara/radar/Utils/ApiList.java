/*
 * Declares the Retrofit endpoints, resolved against BASE_URL: three parameterless GET calls
 * returning a ResultList and one form-encoded POST returning an UpdateResult.
 */
package com.prisara.radar.Utils;

import com.prisara.radar.Model.ResultList;
import com.prisara.radar.Model.UpdateResult;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiList {
    String BASE_URL = "http://radar-api.example/api/";

    @GET("getNewRelease.php")
    Call<ResultList> getNewRelease();
    @GET("getRecomended.php")
    Call<ResultList> getRecomended();
    @FormUrlEncoded
    @POST("getUpdateList.php")
    Call<UpdateResult> getUpdate(@Field("appName") String app_name);
    @GET("getPrisara.php")
    Call<ResultList> getResultListCall();
}

/*
 * Declares generic Retrofit calls where each caller passes the endpoint in @Url, resolved against
 * the client's base URL. Bodies are sent as JSON objects, string maps or multipart parts, and
 * responses are parsed by Gson into untyped Objects.
 */
package com.pelvara.rjmpadmin.api;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

public interface RetrofitInterface {
    @POST
    Call<Object> post(@Url String url, @Body JsonObject jsonObject);

    @POST
    Call<Object> post(@Url String url, @Body HashMap<String, String> jsonObject);

    @GET
    Call<Object> get(@Url String url);

    @Multipart
    @POST
    Call<Object> multipart(@Url String url, @PartMap HashMap<String, Object> jsonObject, @Part MultipartBody.Part image);

    @Multipart
    @POST
    Call<Object> multipart(@Url String url, @Part List<MultipartBody.Part> partList);
}

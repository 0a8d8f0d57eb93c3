/*
 * Builds one shared Retrofit instance on first use and hands out RetrofitInterface services that
 * all use it.
 */
package com.pelvara.rjmpadmin.api;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static Retrofit retrofit = null;
    private static int TIME_OUT = 60;
    public static Gson gson = new Gson();

    public static RetrofitInterface getClient() {
        if (retrofit == null) {

            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // BODY level logs the full request and response bodies, headers included.
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);

            // The TIME_OUT value of 60 applies as seconds to connecting, reading and writing.
            OkHttpClient.Builder okhttpbuilder = new OkHttpClient.Builder().writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .addInterceptor(logging);

            // The base URL comes from the rjmp.api.url system property, which is read only when
            // the instance is first built, with a fixed fallback.
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("rjmp.api.url", "http://api.example/api/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okhttpbuilder.build())
                    .build();
        }
        RetrofitInterface service = retrofit.create(RetrofitInterface.class);
        return service;
    }
}

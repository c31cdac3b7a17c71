/*
 * Builds Retrofit clients for a given base URL. Each client uses Gson conversion, RxJava 2 call
 * adapters and an OkHttp client with 30-second connect, read and write timeouts and retry on
 * connection failure. A lazily created single instance serves these calls, but every getRetrofit
 * call builds a new Retrofit and a new OkHttpClient instead of reusing them.
 */
package com.solbevex.electric.base.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * retrofit单例模式
 */
public class BaseRetrofit {

    private static final int CONNECT_TIME_OUT = 30;
    private static final int READ_TIME_OUT = 30;
    private static final int WRITE_TIME_OUT = 30;
    private static BaseRetrofit retrofit = null;

    private BaseRetrofit(){}

    public static BaseRetrofit getInstance(){

        if(retrofit == null){
            synchronized(BaseRetrofit.class){
                if(retrofit == null){
                    retrofit = new BaseRetrofit();
                }
            }
        }
        return retrofit;
    }


    /**
     * Retrofit rejects a base URL whose path does not end in '/', so callers must pass one ending
     * in a slash, such as one whose path is api/.
     */
    public Retrofit getRetrofit(String url) {

        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(setOkHttpClient())
                .build();
    }

    private OkHttpClient setOkHttpClient() {

       return new OkHttpClient()
                .newBuilder()
                .connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(new HttpLoggingInterceptor())
                .retryOnConnectionFailure(true)
                .build();
    }
}

package com.ralmeno.pennsdentalrecruitment.data.retrofitRequest;

import android.os.Handler;
import android.os.Looper;

import com.ralmeno.pennsdentalrecruitment.views.common.Constants;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit that WebServices runs on, at the base URL Constants holds at that moment.
 * Answers are handed to the main thread, where the screens update their views.
 */
public class ApiClient {

    public Retrofit getRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(Constants.newBaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        new Handler(Looper.getMainLooper()).post(command);
                    }
                })
                .build();
    }
}

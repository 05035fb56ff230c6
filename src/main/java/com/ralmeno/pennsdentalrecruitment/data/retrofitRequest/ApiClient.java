package com.ralmeno.pennsdentalrecruitment.data.retrofitRequest;

import com.ralmeno.pennsdentalrecruitment.views.common.Constants;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit that WebServices runs on, at the base URL Constants holds at that moment.
 */
public class ApiClient {

    public Retrofit getRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(Constants.newBaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}

package com.jallavan.neww.finpaypro;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Api {

    // The API server's address: a setting (system property "finpaypro.api") that defaults to this machine.
    public static String BASE_URL = System.getProperty("finpaypro.api", "http://127.0.0.1:8080/api/");

    public static ApiInterface getClint() {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiInterface.class);
    }

    public static ApiInterface getRoffer() {
        return getClint();
    }
}

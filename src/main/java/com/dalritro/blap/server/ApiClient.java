/*
 * Builds one Retrofit client on first use and hands out service proxies from it. Replies are
 * parsed by Gson, and service methods return RxJava 2 types.
 */
package com.dalritro.blap.server;

import com.dalritro.blap.R;
import com.dalritro.blap.app.DalriTroApplication;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one HTTP client of the backend's APIs; its base address is the server_url setting.
 */
public class ApiClient {
    private static Retrofit retrofit;

    public static synchronized <T> T create(Class<T> service) {
        if (retrofit == null) {
            // Built lazily under the class lock because the base URL is a string resource read
            // through the application instance, which exists only after onCreate. Retrofit rejects
            // a base URL whose path does not end in a slash.
            retrofit = new Retrofit.Builder()
                    .baseUrl(DalriTroApplication.getInstance().getString(R.string.server_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }
}

package com.calnevio.eparcelmobilecommercialapp.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.calnevio.eparcelmobilecommercialapp.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    /**
     * Builds a service on the base URL setting. Callbacks are posted to the main thread, where
     * Toasts and views may be touched.
     */
    public static <S> S create(Context context, Class<S> service) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build()
                .create(service);
    }

}

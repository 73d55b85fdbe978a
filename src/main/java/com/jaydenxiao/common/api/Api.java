/*
 * Builds and caches one Retrofit client per base URL string, so every service made from the same
 * host shares one OkHttp setup and one Gson configuration. getInstance looks up the host in a
 * static map while holding its lock, and runs the private constructor only on a miss. The
 * constructor wires an OkHttp client with a logging interceptor, a Gson with number type adapters
 * and the RxJava call adapter into the Retrofit it stores in the public field.
 */
package com.jaydenxiao.common.api;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit per server host, made on first use and kept: Gson that reads bad numbers as -1, RxJava
 * call adapter, OkHttp with timeouts.
 */
public class Api {
    /**
     * Connect limit only; the read value below is also used as the write timeout.
     */
    private static final int CONNECT_TIMEOUT_SECONDS = 15;
    private static final int READ_TIMEOUT_SECONDS = 20;
    /**
     * Keyed by the exact host text, so hosts that differ only by a trailing slash get separate
     * instances; entries are never removed.
     */
    private static final Map<String, Api> sRetrofitManager = new HashMap<>();

    public Retrofit retrofit;

    private Api(String host) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // Only the method and URL are logged, never headers or body, and the
                        // request goes on unchanged either way.
                        if (HttpConfig.PRINT_HTTP_LOG) {
                            Log.d("Api", request.method() + " " + request.url());
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
        // Each adapter is registered for both the boxed and the primitive type because Gson picks
        // adapters by exact type.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Integer.class, new IntegerDefault0Adapter())
                .registerTypeAdapter(int.class, new IntegerDefault0Adapter())
                .registerTypeAdapter(Double.class, new DoubleDefault0Adapter())
                .registerTypeAdapter(double.class, new DoubleDefault0Adapter())
                .registerTypeAdapter(Long.class, new LongDefault0Adapter())
                .registerTypeAdapter(long.class, new LongDefault0Adapter())
                .create();
        // Retrofit's baseUrl rejects a host whose path does not end in a slash, so a bad host
        // fails inside getInstance and nothing is cached for it.
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(host)
                .build();
    }

    /** The Api of this host; the same instance for the same host text. */
    public static Api getInstance(String host) {
        // Lookup and creation happen under one lock, so two threads asking for a new host at once
        // cannot build two instances.
        synchronized (sRetrofitManager) {
            Api api = sRetrofitManager.get(host);
            if (api == null) {
                api = new Api(host);
                sRetrofitManager.put(host, api);
            }
            return api;
        }
    }
}

/*
 * Adapts OkHttp's logging interceptor to a two-level setting: each intercepted call is handed
 * straight to the wrapped logger, which prints it at the level chosen.
 */
package com.dalrotia.client.http.log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Logs each call at the level set; OkHttp's logging interceptor does the work.
 */
public class HttpLoggingInterceptor implements Interceptor {

    public enum Level { BASIC, BODY }

    private final okhttp3.logging.HttpLoggingInterceptor logger = new okhttp3.logging.HttpLoggingInterceptor();

    public HttpLoggingInterceptor setLevel(Level level) {
        // Maps by constant name, so BASIC and BODY reach OkHttp's levels of the same name. Until
        // this runs, the wrapped logger keeps OkHttp's default, NONE.
        logger.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.valueOf(level.name()));
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return logger.intercept(chain);
    }
}

/*
 * Builds the single ApiService on first use and keeps it for the life of the process. Each request
 * passes first through an interceptor that adds the token header and then through BASIC logging.
 * AnswerConverterFactory reads each answer and turns a non-zero code into an ApiException. That
 * exception reaches ApiCallBack.onError unchanged, because ApiException.handle returns an
 * ApiException as it is.
 */
package com.dalrotia.client.net;

import android.text.TextUtils;

import com.dalrotia.client.http.exception.ApiException;
import com.dalrotia.client.http.log.HttpLoggingInterceptor;
import com.dalrotia.client.util.LoginUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one ApiService of the app, on a client that sends the user's token header when logged in.
 */
public class RetrofitClient {

    private static ApiService apiService;

    /**
     * synchronized makes the null check and the build one step, so two threads calling at once
     * still share one instance.
     */
    public static synchronized ApiService getApiService() {
        if (apiService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        // The token is read on every request, not once, so a login or logout after
                        // the service is built changes the header at once.
                        String token = LoginUtils.INSTANCE.getToken();
                        Request request = chain.request();
                        if (!TextUtils.isEmpty(token)) {
                            // header replaces any token header already on the request. An empty or
                            // null token leaves the request unchanged.
                            request = request.newBuilder().header("token", token).build();
                        }
                        return chain.proceed(request);
                    })
                    .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
                    .build();
            // Retrofit requires a base URL ending in a slash, and the relative paths in ApiService
            // resolve under it.
            apiService = new Retrofit.Builder()
                    .baseUrl(ApiConfig.BASE_URL + "/")
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(new AnswerConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }

    /**
     * Reads answers (request bodies are left to Gson): a non-zero "code" fails the call with an
     * ApiException, "data" is the value when present, else the whole object is.
     */
    static class AnswerConverterFactory extends Converter.Factory {
        private final Gson gson = new Gson();

        /**
         * This factory is added before Gson's and returns a converter for every type, so Gson's
         * response converter is never reached.
         */
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return body -> {
                JsonElement json = JsonParser.parseString(body.string());
                if (json.isJsonObject()) {
                    JsonObject answer = json.getAsJsonObject();
                    // A missing code counts as success. For example, {"code":401,"msg":"x"} fails
                    // with ApiException(401, "x"), while {"code":0,"data":[...]} converts only the
                    // array.
                    int code = answer.has("code") ? answer.get("code").getAsInt() : 0;
                    if (code != 0) {
                        throw RetrofitClient.<RuntimeException>raise(new ApiException(code,
                                answer.has("msg") ? answer.get("msg").getAsString() : ""));
                    }
                    if (answer.has("data")) {
                        json = answer.get("data");
                    }
                }
                // An answer that is not an object, such as a bare array or string, is converted
                // whole. "data": null gives null.
                return gson.fromJson(json, type);
            };
        }
    }

    /** Throws e past convert's signature (ApiException is a checked exception to Java). */
    @SuppressWarnings("unchecked")
    private static <E extends Exception> E raise(Exception e) throws E {
        // The cast to E is erased at runtime, so the ApiException itself is thrown. The throw in
        // front of the call exists only to satisfy the compiler.
        throw (E) e;
    }
}

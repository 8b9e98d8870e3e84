/*
 * Sends content actions and file uploads through one lazily created shared instance. The like,
 * collect and query methods each build a JSON body and attach the stored login token as a header.
 * Each posts with the shared OkHttp client and hands the raw response text, or the network error,
 * to a caller callback on a background thread. The upload methods instead block the calling thread
 * while a file uploader runs. They wrap a returned URL as a small JSON string and give an empty
 * string on any failure.
 */
package com.dalrotia.client.net;

import android.text.TextUtils;

import com.dalrotia.client.http.log.HttpLoggingInterceptor;
import com.dalrotia.client.ui.listener.UploadListener;
import com.dalrotia.client.util.FileUploadUtils;
import com.dalrotia.client.util.LoginUtils;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * 网络请求接口类
 */
public class OkHttpNet {
    //点赞
    private static final String THUMBS_UP = ApiConfig.BASE_URL + "/api/app/ContentOperate/ThumbsUp";
    //收藏
    private static final String COLLECTION = ApiConfig.BASE_URL + "/api/app/ContentOperate/Collection";
    //判断是否点赞
    private static final String QUERY_THUMBS_UP = ApiConfig.BASE_URL + "/api/app/ContentOperate/queryThumbsUp";
    //判断是否收藏
    private static final String QUERY_COLLECTION = ApiConfig.BASE_URL + "/api/app/ContentOperate/queryCollection";
    //注销账户
    private static final String CANCEL_ACCOUNT = ApiConfig.BASE_URL + "/api/app/appAccount/cancelAccount";
    //上传
    private static final String OBS_UPLOAD_FILE = ApiConfig.BASE_URL + "/api/dfs/oss/obsUploadFile";

    /**
     * Receives the outcome of an asynchronous request; OkHttp calls these from its own worker
     * threads, so implementations that touch views must switch to the main thread.
     */
    public interface OkhttpCallback {
        void onSuccess(String json);
        void onError(Exception e);
    }


    /**
     * Created on the first getInstance call and returned on every later one, so all requests share
     * its client and media type.
     */
    private static OkHttpNet instance;

    /**
     * Content type for every POST body, JSON encoded as UTF-8, set once in the constructor.
     */
    private MediaType mediaType;

    /**
     * One client is shared by all requests. Every timeout is 30 minutes, and callTimeout bounds
     * the whole call from connecting to reading the last byte. BASIC logging prints each request
     * and response line, with no headers or bodies, so no token or password reaches the log.
     */
    private OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.MINUTES)
            .readTimeout(30, TimeUnit.MINUTES)
            .writeTimeout(30, TimeUnit.MINUTES)
            .callTimeout(30, TimeUnit.MINUTES)
            .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
            .build();


    private OkHttpNet(){
        mediaType = MediaType.parse("application/json; charset=utf-8");
    }


    /**
     * Builds the header set for each call from the token LoginUtils holds at that moment. When no
     * token is stored the value is an empty string, which setHeaderParams then drops, so the
     * request carries no token header at all rather than an empty one.
     */
    private Headers getHeader(){
        HashMap<String,String> headerMap = new HashMap<>();
        headerMap.put("token",(LoginUtils.INSTANCE.getToken() != null ? LoginUtils.INSTANCE.getToken() : ""));
        return setHeaderParams(headerMap);
    }

    /**
     * 获取本类的实例
     */
    public static OkHttpNet getInstance(){
        if(null == instance){
            instance = new OkHttpNet();
        }
        return instance;
    }

    //点赞
    public void like(String contId, String objId,OkhttpCallback callback){
        // Posts contId, objId, the same objId again under objTypeId, and the fixed appId to the
        // thumbs-up endpoint. The body and request are built on the caller's thread, but the
        // network call is queued, so the method returns before any reply.
        try{
            JSONObject json = new JSONObject();
            json.put("contId",contId);
            json.put("objId",objId);
            json.put("objTypeId",objId);
            json.put("appId","204");
            RequestBody body = RequestBody.create(mediaType,json.toString());
            Request request = new Request.Builder()
                    .url(THUMBS_UP)
                    .post(body)
                    .headers(getHeader())
                    .build();
            // onResponse fires for any HTTP reply, error statuses included, so onSuccess can
            // receive an error body; only transport failures such as timeouts or lost connections
            // reach onError.
            okHttpClient.newCall(request).enqueue(new Callback(){
                @Override
                public void onFailure(@NotNull Call call, @NotNull IOException e) {
                    callback.onError(e);
                }

                @Override
                public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                    // string() reads the whole body and closes it; an IOException thrown while
                    // reading goes back to OkHttp, not to the callback.
                    callback.onSuccess(response.body().string());
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //注销账户
    public void logoff(String phone, String yzm,OkhttpCallback callback){
        // Sends the phone argument as userId and the yzm argument as password, with the fixed
        // appId, to the account-cancellation endpoint, using the same token header and callback
        // handling as like.
        try{
            JSONObject json = new JSONObject();
            json.put("userId",phone);
            json.put("password",yzm);
            json.put("appId","204");
            RequestBody body = RequestBody.create(mediaType,json.toString());
            Request request = new Request.Builder()
                    .url(CANCEL_ACCOUNT)
                    .post(body)
                    .headers(getHeader())
                    .build();
            okHttpClient.newCall(request).enqueue(new Callback(){
                @Override
                public void onFailure(@NotNull Call call, @NotNull IOException e) {
                    callback.onError(e);
                }

                @Override
                public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                    callback.onSuccess(response.body().string());
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //收藏
    public void articleCollect(String contId, String objId,OkhttpCallback callback){
        // Same body shape as like, posted to the collection endpoint; the response text is passed
        // through unparsed.
        try{
            JSONObject json = new JSONObject();
            json.put("contId",contId);
            json.put("objId",objId);
            json.put("objTypeId",objId);
            json.put("appId","204");
            RequestBody body = RequestBody.create(mediaType,json.toString());
            Request request = new Request.Builder()
                    .url(COLLECTION)
                    .post(body)
                    .headers(getHeader())
                    .build();
            okHttpClient.newCall(request).enqueue(new Callback(){
                @Override
                public void onFailure(@NotNull Call call, @NotNull IOException e) {
                    callback.onError(e);
                }

                @Override
                public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                    callback.onSuccess(response.body().string());
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //判断是否收藏
    public void articleIsCollect(String contId, String objId,OkhttpCallback callback){
        // Asks whether the item is collected; the answer is whatever the server returns, left for
        // the callback to parse.
        try{
            JSONObject json = new JSONObject();
            json.put("contId",contId);
            json.put("objId",objId);
            json.put("objTypeId",objId);
            json.put("appId","204");
            RequestBody body = RequestBody.create(mediaType,json.toString());
            Request request = new Request.Builder()
                    .url(QUERY_COLLECTION)
                    .post(body)
                    .headers(getHeader())
                    .build();
            okHttpClient.newCall(request).enqueue(new Callback(){
                @Override
                public void onFailure(@NotNull Call call, @NotNull IOException e) {
                    callback.onError(e);
                }

                @Override
                public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                    callback.onSuccess(response.body().string());
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //判断是否点赞
    public void isLike(String contId, String objId,OkhttpCallback callback){
        // Asks whether the item is liked, sending the same body as like to the query endpoint.
        try{
            JSONObject json = new JSONObject();
            json.put("contId",contId);
            json.put("objId",objId);
            json.put("objTypeId",objId);
            json.put("appId","204");
            RequestBody body = RequestBody.create(mediaType,json.toString());
            Request request = new Request.Builder()
                    .url(QUERY_THUMBS_UP)
                    .post(body)
                    .headers(getHeader())
                    .build();
            okHttpClient.newCall(request).enqueue(new Callback(){
                @Override
                public void onFailure(@NotNull Call call, @NotNull IOException e) {
                    callback.onError(e);
                }

                @Override
                public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                    callback.onSuccess(response.body().string());
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Uploads synchronously, blocking the calling thread until the uploader returns. A found URL u
     * comes back as {"code":0,"url":u}; a missing file, a null URL or any exception each give an
     * empty string.
     */
    public String uploadByPath(String key, String path){
        try {
            File file = new File(path);
            if(file.exists()){
                FileUploadUtils fileUploadUtils = new FileUploadUtils();
                String url = fileUploadUtils.uploadFile(file);
                if (url != null) {//有URL
                    JSONObject json = new JSONObject();
                    json.put("code",0);
                    json.put("url",url);
                    return json.toString();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same as uploadByPath but takes the File directly; a null file throws inside the try and also
     * ends as an empty string.
     */
    public String upload(String key, File file){
        try {
            if(file.exists()){
                FileUploadUtils fileUploadUtils = new FileUploadUtils();
                String url = fileUploadUtils.uploadFile(file);
                if (url != null) {//有URL
                    JSONObject json = new JSONObject();
                    json.put("code",0);
                    json.put("url",url);
                    return json.toString();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The upload runs while this method executes, not on subscription: Observable.just only
     * replays the finished result, so subscribeOn has no effect on which thread does the upload.
     */
    public Observable<String> upload(String key, String path) {
        try {
            File file = new File(path);
            if (file.exists()) {
                FileUploadUtils fileUploadUtils = new FileUploadUtils();
                String url = fileUploadUtils.uploadFile(file);
                if (url != null) {//有URL
                    JSONObject json = new JSONObject();
                    json.put("code",0);
                    json.put("url",url);
                    return Observable.just(json.toString());
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return Observable.just("");
    }

    /**
     * Passes key and listener to the uploader's three-argument form; the success and failure
     * results have the same shape as the other upload methods.
     */
    public Observable<String> upload(String key, String path, UploadListener listener) {
        try {
            File file = new File(path);
            if (file.exists()) {
                FileUploadUtils fileUploadUtils = new FileUploadUtils();
                String url = fileUploadUtils.uploadFile(key, file,listener);
                // The uploader gives "" when the upload failed.
                if (!TextUtils.isEmpty(url)) {//有URL
                    JSONObject json = new JSONObject();
                    json.put("code",0);
                    json.put("url",url);
                    return Observable.just(json.toString());
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return Observable.just("");
    }

    /**
     * Copies each entry whose name and value are both non-empty into an OkHttp Headers object, and
     * a null or empty map yields empty headers; for example, {token=""} produces no headers.
     * Headers.Builder.add throws IllegalArgumentException for characters that headers do not
     * allow, and the calling request method catches and prints it.
     */
    private Headers setHeaderParams(Map<String, String> header) {
        Headers.Builder builder = new Headers.Builder();
        // --添加请求头--
        if (header != null && header.size() > 0) {
            Iterator<String> iterator = header.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(header.get(key))) {
                    builder.add(key, header.get(key));
                }
            }
        }
        return builder.build();
    }
}

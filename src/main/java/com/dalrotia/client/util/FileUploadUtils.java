package com.dalrotia.client.util;

import com.dalrotia.client.net.ApiConfig;
import com.dalrotia.client.ui.listener.UploadListener;

import org.json.JSONObject;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a file to the server's store, on the calling thread, and gives the URL it is served at.
 */
public class FileUploadUtils {

    private static final OkHttpClient client = new OkHttpClient();

    /** The file's URL, or null when the upload failed. */
    public String uploadFile(File file) {
        return upload(null, file);
    }

    /** The file's URL, or "" when the upload failed; the listener is told either way. */
    public String uploadFile(String key, File file, UploadListener listener) {
        String url = upload(key, file);
        if (url == null) {
            listener.onFailure();
            return "";
        }
        listener.onSuccess(url);
        return url;
    }

    private String upload(String key, File file) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(file, MediaType.parse("application/octet-stream")));
        if (key != null) {
            body.addFormDataPart("key", key);
        }
        Request request = new Request.Builder()
                .url(ApiConfig.BASE_URL + "/api/dfs/oss/obsUploadFile")
                .post(body.build())
                .build();
        try (Response response = client.newCall(request).execute()) {
            JSONObject answer = new JSONObject(response.body().string());
            return answer.optInt("code", -1) == 0 ? answer.getJSONObject("data").getString("url") : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

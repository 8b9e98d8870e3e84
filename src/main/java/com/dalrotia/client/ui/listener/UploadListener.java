package com.dalrotia.client.ui.listener;

/**
 * Told how an upload ended.
 */
public interface UploadListener {
    void onSuccess(String url);

    void onFailure();
}

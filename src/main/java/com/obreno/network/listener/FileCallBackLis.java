package com.obreno.network.listener;

/**
 * Unlike the other listeners, progress and failure carry no flag; success carries the URL.
 */
public interface FileCallBackLis {

    void onSuccess(String url);

    void onProgress(int progress);

    void onFailure(String msg);
}

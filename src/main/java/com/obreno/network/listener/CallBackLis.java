package com.obreno.network.listener;

/**
 * Both callbacks carry the request URL, letting one listener tell requests apart.
 */
public interface CallBackLis<T> {

    void onSuccess(String url, T response);

    void onFailure(String url, String msg);
}

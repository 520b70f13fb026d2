package com.obreno.network.listener;

public interface CallBackList<T> {

    void onSuccess(String url, T response);

    /**
     * Two failure overloads: this one carries a typed response body, the other only a message.
     */
    void onFailure(String url, T response);

    void onFailure(String url, String msg);
}

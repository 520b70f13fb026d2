package com.obreno.network.listener;

/**
 * Both callbacks carry the flag given to HttpCall, letting one listener tell requests apart.
 */
public interface CallBackLis<T> {

    void onSuccess(String flag, T response);

    void onFailure(String flag, String msg);
}

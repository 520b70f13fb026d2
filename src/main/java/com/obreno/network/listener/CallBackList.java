/*
 * Result listener whose failure carries either a typed response or a message.
 */
package com.obreno.network.listener;

public interface CallBackList<T> {

    void onSuccess(String flag, T response);

    void onFailure(String flag, T response);

    void onFailure(String flag, String msg);
}

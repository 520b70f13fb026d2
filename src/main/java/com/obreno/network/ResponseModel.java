package com.obreno.network;

/**
 * The server's envelope {result, errorMsg, data}; result 200 means success.
 */
public class ResponseModel<T> {
    private int result;
    private String errorMsg;
    private T data;

    public int getResult() {
        return result;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public T getData() {
        return data;
    }
}

package com.belbeto.cloud.response;

/**
 * The common envelope with its "data" payload.
 */
public class CommonDataResponse<T> extends CommonResponse {

    private T data;

    public T getData() {
        return data;
    }
}

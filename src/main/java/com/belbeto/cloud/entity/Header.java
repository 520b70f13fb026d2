/*
 * Pairs a header name with a callback, so the value is read fresh on each request.
 */
package com.belbeto.cloud.entity;

public class Header {

    public Header(String name, GetValue getValue) {
        this.name = name;
        this.getValue = getValue;
    }

    public String name;

    public interface GetValue {
        String getValue();
    }

    public GetValue getValue;


}

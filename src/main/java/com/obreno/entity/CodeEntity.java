/*
 * Plain data holder for a code string and an accompanying erryData string, each exposed through a
 * getter and setter.
 */
package com.obreno.entity;

public class CodeEntity {
    private String code;
    private String erryData;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getErryData() {
        return erryData;
    }

    public void setErryData(String erryData) {
        this.erryData = erryData;
    }
}

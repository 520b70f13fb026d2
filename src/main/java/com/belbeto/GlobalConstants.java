package com.belbeto;

/**
 * Retrofit rejects a base URL that does not end with "/".
 */
public class GlobalConstants {
    // 前缀http
    public static String BASE_URL = "https://api.shop.example/";
}

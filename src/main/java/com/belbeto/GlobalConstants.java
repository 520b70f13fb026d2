/*
 * Shared HTTP base address and OSS endpoint, both kept as mutable statics.
 */
package com.belbeto;

public class GlobalConstants {
    // 前缀http
    public static String BASE_URL = "https://api.shop.example/";
    // OSS服务地址
    public static String OSS_ENDPOINT = "https://oss-cn-chengdu.aliyuncs.com";
}

package com.belbeto.cloud.exception;

/****************************************************
 * @Describe 网络请求正常, 但数据不合理!
 ****************************************************/

public class NoDataException extends Exception {
}

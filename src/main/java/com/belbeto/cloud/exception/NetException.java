/*
 * Checked exception that carries an int result code next to its message; getCode returns the code
 * given to the constructor.
 */
package com.belbeto.cloud.exception;

/****************************************************
 * @Describe 网络请求成功, 但服务器返回失败结果码!
 ****************************************************/

public class NetException extends Exception {
    private final int code;

    public NetException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

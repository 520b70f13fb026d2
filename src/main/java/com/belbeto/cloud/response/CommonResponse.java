/*
 * Holds the result code and message shared by API responses; code 200 means success.
 */
package com.belbeto.cloud.response;

public class CommonResponse {

    public static final int SUCCESS_CODE = 200;   //自定义成功标示
    private int result;          //请求结果, 成功为 200
    private String errorMsg;    //请求结果描述(失败的返回信息)

    public int getResultCode() {
        return result;
    }

    public void setResultCode(int resultCode) {
        this.result = resultCode;
    }

    public String getMessage() {
        return errorMsg;
    }

    public void setMessage(String message) {
        this.errorMsg = message;
    }

    /**
     * @return 结果码是否为 200
     */
    public boolean isSuccess() {
        // Any code other than exactly 200, including the default 0 of an unset field, counts as
        // failure.
        return SUCCESS_CODE == result;
    }


    @Override
    public String toString() {
        // Prints the numeric result wrapped in quotes, e.g. result='200'.
        return "CommonResponse{" +
                "result='" + result + '\'' +
                ", errorMsg='" + errorMsg + '\'' +
                '}';
    }
}

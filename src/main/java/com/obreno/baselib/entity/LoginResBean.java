package com.obreno.baselib.entity;

import lombok.Data;

/**
 * Login answer of Basics/appLogin and Basics/verifyLogin; DataBean is its data.
 */
public class LoginResBean {

    @Data
    public static class DataBean {
        private int id;
        private String token;
        private String tel;
        private String nickname;
        private String headPic;
    }
}

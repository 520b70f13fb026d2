package com.obreno.baselib.entity;

import java.util.List;

import lombok.Data;

/**
 * Personal info of Basics/Apis/Personal/getPersonalAll: rows of name (label) and value.
 */
@Data
public class UserInfoBean {
    private String tel;
    private List<ListBean> list;

    public static class ListBean {
        public String name;
        public String value;
    }
}

package com.obreno.baselib.entity;

/**
 * Body of Api.savePersonMess; no caller fills it.
 */
public class PersonShopsaveEntity {
}

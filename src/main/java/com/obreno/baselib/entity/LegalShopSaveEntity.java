package com.obreno.baselib.entity;

/**
 * Body of Api.saveCompanyMess; no caller fills it.
 */
public class LegalShopSaveEntity {
}

/*
 * Body for ShopApi.getNewAppVersion; its public id field starts at 2 for every instance.
 */
package com.obreno.belbeto.openshop.data.net.request;

public class GetNewAppVersionRequest {
    public int id = 2;
}

/*
 * Holds one app version record; Lombok's @Data generates getters, setters, equals, hashCode and
 * toString for all eight fields.
 */
package com.obreno.belbeto.openshop.data.net.response;

import lombok.Data;

@Data
public class AppVersionResponse {
    private int id;
    private String newVersion;
    private String minVersion;
    private int appType;
    private String downloadUrl;
    private String updateDescription;
    private int isForceUpdate;
    private String updateDate;
}

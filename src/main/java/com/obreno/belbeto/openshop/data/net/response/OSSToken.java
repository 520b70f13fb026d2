package com.obreno.belbeto.openshop.data.net.response;

import lombok.Data;

/**
 * STS credentials of Basics/Apis/Oss/stsToken; expiration is an ISO-8601 UTC time.
 */
@Data
public class OSSToken {
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String expiration;
}

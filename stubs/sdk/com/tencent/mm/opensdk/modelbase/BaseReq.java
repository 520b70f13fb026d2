// Stand-in for the WeChat open SDK (sign-in and share service; the real AAR's classes carry no
// stack map frames for their class version, so the JVM's verifier refuses them): a request's
// common part.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}

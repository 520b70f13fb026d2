// Stand-in for the one-key login SDK (a sign-in service that can't run here): the look of the
// auth page. The stand-in shows no page, so the plain config is all it builds.
package com.chuanglan.shanyan_sdk.tool;

public class ShanYanUIConfig {
    private ShanYanUIConfig() {
    }

    public static class Builder {
        public ShanYanUIConfig build() { return new ShanYanUIConfig(); }
    }
}

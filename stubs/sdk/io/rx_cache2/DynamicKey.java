// Stand-in for the RxCache library (not served by the registries): the key that
// keeps one cache entry per value (e.g. per parent id) of a provider method.
package io.rx_cache2;

public class DynamicKey {
    private final Object dynamicKey;

    public DynamicKey(Object dynamicKey) {
        this.dynamicKey = dynamicKey;
    }

    public Object getDynamicKey() {
        return dynamicKey;
    }
}

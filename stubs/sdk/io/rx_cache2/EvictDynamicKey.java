// Stand-in for the RxCache library (not served by the registries): true drops the
// entry of the call's DynamicKey, so the loader is asked again.
package io.rx_cache2;

public class EvictDynamicKey {
    private final boolean evict;

    public EvictDynamicKey(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}

// Stand-in for the RxCache library (not served by the registries): what a provider
// method emits: the data, from the disk or from the loader (i.e. the network).
package io.rx_cache2;

public class Reply<T> {
    private final T data;

    public Reply(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}

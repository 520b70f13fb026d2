// Stand-in for the RxCache library (not served by the registries): what a provider
// method emits: the data and where it came from (the disk, or the loader, i.e. the network).
package io.rx_cache2;

public class Reply<T> {
    public enum Source { PERSISTENCE, CLOUD }

    private final T data;
    private final Source source;

    public Reply(T data, Source source) {
        this.data = data;
        this.source = source;
    }

    public T getData() {
        return data;
    }

    public Source getSource() {
        return source;
    }
}

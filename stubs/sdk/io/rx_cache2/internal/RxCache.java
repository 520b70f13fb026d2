// Stand-in for the RxCache library (not served by the registries): `using` makes a provider
// interface work. Each method takes the loader (an Observable), optionally a DynamicKey and an
// EvictDynamicKey, and returns Observable<Reply<T>>. An entry lives on disk, as JSON, in the file
// <dir>/rx_cache/<method>$<key>: a good entry (within its @LifeCache) answers without subscribing
// to the loader; a missing, expired or evicted one is fetched through the loader, saved and
// answered. Past the size cap the oldest entries are dropped.
package io.rx_cache2.internal;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;
import io.victoralbertos.jolyglot.JolyglotGenerics;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;

public final class RxCache {
    private final File dir;
    private final JolyglotGenerics json;
    private final long maxBytes;

    private RxCache(File dir, JolyglotGenerics json, long maxBytes) {
        this.dir = new File(dir, "rx_cache");
        this.json = json;
        this.maxBytes = maxBytes;
    }

    public static final class Builder {
        private int maxMB = 100;

        public Builder setMaxMBPersistenceCache(Integer maxMB) {
            this.maxMB = maxMB;
            return this;
        }

        public RxCache persistence(File cacheDirectory, JolyglotGenerics jolyglot) {
            return new RxCache(cacheDirectory, jolyglot, maxMB * 1024L * 1024L);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T using(Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers},
                (proxy, method, args) -> call(method, args == null ? new Object[0] : args));
    }

    private Observable<Object> call(Method method, Object[] args) {
        Observable<?> loader = null;
        Object key = "";
        boolean evict = false;
        // Only the Observable, DynamicKey and EvictDynamicKey arguments are read. Any other
        // argument is ignored, whereas RxCache also honours DynamicKeyGroup and EvictProvider, so
        // calls that pass those share one entry per key and get no group or provider eviction.
        for (Object a : args) {
            if (a instanceof Observable) loader = (Observable<?>) a;
            else if (a instanceof DynamicKey) key = ((DynamicKey) a).getDynamicKey();
            else if (a instanceof EvictDynamicKey) evict = ((EvictDynamicKey) a).evict();
        }
        if (loader == null) throw new IllegalArgumentException(method.getName() + " needs an Observable loader");
        Type type = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
        boolean wrap = type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == Reply.class;
        Type dataType = wrap ? ((ParameterizedType) type).getActualTypeArguments()[0] : type;
        LifeCache life = method.getAnnotation(LifeCache.class);
        long lifeMillis = life == null ? -1 : life.timeUnit().toMillis(life.duration());
        File file = new File(dir, method.getName() + "$" + encode(String.valueOf(key)));
        Observable<?> source = loader;
        boolean drop = evict;
        return Observable.defer(() -> {
            if (drop) delete(file);
            // There is no memory layer, as RxCache has: each call reads the file again. The Reply
            // built here holds only the data, not the source it came from.
            Object cached = read(file, dataType);
            if (cached != null) return Observable.just(wrap ? new Reply<>(cached) : cached);
            return source.map(data -> {
                write(file, data, lifeMillis);
                return wrap ? new Reply<>(data) : data;
            });
        });
    }

    private synchronized Object read(File file, Type type) {
        if (!file.isFile()) return null;
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            int nl = text.indexOf('\n');
            long expiresAt = Long.parseLong(text.substring(0, nl));
            if (expiresAt >= 0 && System.currentTimeMillis() > expiresAt) {
                file.delete();
                return null;
            }
            return json.fromJson(text.substring(nl + 1), type);
        } catch (IOException | RuntimeException e) {
            file.delete();
            return null;
        }
    }

    private synchronized void write(File file, Object data, long lifeMillis) throws IOException {
        dir.mkdirs();
        long expiresAt = lifeMillis < 0 ? -1 : System.currentTimeMillis() + lifeMillis;
        Files.write(file.toPath(), (expiresAt + "\n" + json.toJson(data)).getBytes(StandardCharsets.UTF_8));
        File[] all = dir.listFiles();
        if (all == null) return;
        long total = 0;
        for (File f : all) total += f.length();
        Arrays.sort(all, Comparator.comparingLong(File::lastModified));
        for (File f : all) {
            if (total <= maxBytes) break;
            if (f.equals(file)) continue;
            total -= f.length();
            f.delete();
        }
    }

    private synchronized void delete(File file) {
        file.delete();
    }

    private static String encode(String key) {
        try {
            return URLEncoder.encode(key, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

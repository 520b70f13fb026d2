// Stand-in for the Jolyglot library (not served by the registries): turns objects into JSON text
// and back, for the RxCache stand-in's disk entries.
package io.victoralbertos.jolyglot;

import java.lang.reflect.Type;

public interface JolyglotGenerics {
    String toJson(Object src);

    <T> T fromJson(String json, Type type);
}

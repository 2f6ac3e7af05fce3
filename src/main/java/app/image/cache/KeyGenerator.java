/*
 * Contract for turning a data object plus Coil Options into a cache key string.
 */
package app.image.cache;

import coil.request.Options;

public interface KeyGenerator {
    String key(Object data, Options options);
}

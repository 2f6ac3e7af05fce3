/*
 * Declares key-based lookup of a cache file and writing an entry through a Writer.
 */
package app.cache;

import app.media.CacheKey;

import com.bumptech.glide.load.engine.cache.DiskCache.Writer;

import java.io.File;

public interface DiskCacheAccessor {
    File getFile(CacheKey key);
    void write(CacheKey key, Writer writer);
}

package app.imagecache

import android.graphics.Bitmap
import coil.memory.MemoryCache

/** A bitmap memory store keyed by coil's cache keys: the members ZoomPageTransformer implements. */
interface BitmapMemoryStore {
    fun get(key: MemoryCache.Key): BitmapValue?

    fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<*, *>, byteCount: Int)

    fun trimMemory(level: Int)
}

/*
 * Builds the disk cache. It takes the cache directory of the Context in the config and adds the
 * config's folder name when that is not null. It then makes sure the folder exists and returns a
 * DiskCacheWrapper set to that folder, the size limit and a SafeKeyGenerator. It returns null when
 * there is no cache directory or the folder can't be made.
 */
package app.cache;

import android.content.Context;

import com.google.android.gms.internal.measurement.s4_2;

import disklru.DiskCacheWrapper;

import java.io.File;

public abstract class DiskCacheFactory {
    public final long maxSize;
    public final s4_2 config;

    public DiskCacheFactory(s4_2 cacheDirectorySupplier) {
        // 250 × 1024 × 1024 = 262,144,000 bytes, which fits in an int before it widens to long.
        this.maxSize = 250 * 1024 * 1024;
        this.config = cacheDirectorySupplier;
    }

    public final DiskCacheWrapper build() {
        File file;
        s4_2 cacheDirectorySupplier = this.config;
        File cacheDir = ((Context) cacheDirectorySupplier.d).getCacheDir();
        if (cacheDir == null) {
            file = null;
        } else if (((String) cacheDirectorySupplier.f) != null) {
            file = new File(cacheDir, (String) cacheDirectorySupplier.f);
        } else {
            file = cacheDir;
        }
        if (file == null) {
            return null;
        }
        // An existing folder skips mkdirs. mkdirs returns false when creation fails or a plain
        // file holds the path, and that leads to null.
        if (file.isDirectory() || file.mkdirs()) {
            DiskCacheWrapper cacheDirectoryBuilder = new DiskCacheWrapper();
            cacheDirectoryBuilder.writeLocker = new s4_2(14);
            cacheDirectoryBuilder.directory = file;
            cacheDirectoryBuilder.maxSize = maxSize;
            cacheDirectoryBuilder.keyGenerator = new SafeKeyGenerator();
            return cacheDirectoryBuilder;
        }
        return null;
    }
}

/*
 * Concrete DiskCacheFactory that adds nothing and passes the directory supplier straight to its
 * base.
 */
package app.cache;

import com.google.android.gms.internal.measurement.s4_2;

public final class InternalDiskCacheFactory extends DiskCacheFactory {
    public InternalDiskCacheFactory(s4_2 cacheDirectorySupplier) {
        super(cacheDirectorySupplier);
    }
}

/*
 * A closeable handle on one entry. On its first close it lowers the entry's open count while
 * holding the cache's lock, and when the count reaches zero with f set it passes the entry to the
 * cache's I.
 */
package coil.disk;

import java.io.Closeable;

import kotlin.Unit;
import kotlin.text.Regex;

public final class e_2 implements Closeable {

    public final d_2 c;

    public final g_2 f;

    public boolean d;

    public e_2(g_2 diskLruCache, d_2 diskEntry) {
        this.f = diskLruCache;
        this.c = diskEntry;
    }

    @Override
    public final void close() {
        // d makes repeated closes harmless: only the first one lowers the count.
        if (!this.d) {
            this.d = true;
            g_2 diskLruCache = this.f;
            synchronized (diskLruCache) {
                d_2 diskEntry = this.c;
                int count = diskEntry.h - 1;
                diskEntry.h = count;
                // With two handles open and f set, closing the first leaves a count of 1 and
                // nothing happens, and closing the second reaches 0 and calls I.
                if (count == 0 && diskEntry.f) {
                    Regex regex = g_2.M;
                    diskLruCache.I(diskEntry);
                }
                Unit unit = Unit.INSTANCE;
            }
        }
    }
}

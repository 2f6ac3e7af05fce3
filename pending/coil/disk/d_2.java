package coil.disk;

import java.io.IOException;
import java.util.ArrayList;

import okio.Path;

public final class d_2 {

    public final String a;

    /**
     * One slot for each of the two files, matching the two paths in c and in d.
     */
    public final long[] b;

    public final ArrayList c;

    public final ArrayList d;

    public boolean e;

    public c g;

    public int h;

    public boolean f;

    public final g_2 i;

    public d_2(g_2 diskLruCache, String key) {
        this.i = diskLruCache;
        this.a = key;
        diskLruCache.getClass();
        this.b = new long[2];
        diskLruCache.getClass();
        this.c = new ArrayList(2);
        diskLruCache.getClass();
        this.d = new ArrayList(2);
        // The builder is cut back to "key." after each pass. For key abc this gives abc.0 and
        // abc.0.tmp, then abc.1 and abc.1.tmp.
        StringBuilder builder = new StringBuilder(key);
        builder.append('.');
        int length = builder.length();
        diskLruCache.getClass();
        for (int index = 0; index < 2; index++) {
            builder.append(index);
            // Clean paths go into c and .tmp paths into d, both in index order, and each name
            // becomes a path through the cache's c.d.
            this.c.add(this.i.c.d(builder.toString()));
            builder.append(".tmp");
            this.d.add(this.i.c.d(builder.toString()));
            builder.setLength(length);
        }
    }

    public final e_2 a() {
        g_2 diskLruCache;
        // Returns null unless e is set, g is null and f is clear.
        if (!this.e || this.g != null || this.f) {
            return null;
        }
        ArrayList arrayList = this.c;
        int size = arrayList.size();
        int index = 0;
        while (true) {
            diskLruCache = this.i;
            if (index < size) {
                // If L.g reports false for any clean path, the entry goes to the cache's I, and
                // null is returned whether or not that throws an IOException, which is dropped.
                if (!diskLruCache.L.g((Path) arrayList.get(index))) {
                    try {
                        diskLruCache.I(this);
                    } catch (IOException unused) {
                    }
                    return null;
                }
                index++;
            } else {
                // The open count rises before the handle is built, and e_2.close lowers it again.
                this.h++;
                return new e_2(diskLruCache, this);
            }
        }
    }
}

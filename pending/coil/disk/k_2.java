/*
 * Builds its g_2 once, in the constructor, from the file system in o_2.a_2, the directory turned
 * into a path, the dispatcher and the maximum size.
 */
package coil.disk;

import java.io.File;

import okio.Path;
import okio.o_2;
import okio.FileSystem;

import scheduling.CacheDispatcher;

public final class k_2 implements b_2 {

    public final g_2 a;

    public k_2(long maxSize, File directory, CacheDispatcher dispatcher) {
        Object obj = g_2.M;
        FileSystem fileSystem = o_2.a_2;
        String separator = Path.d;
        this.a = new g_2(fileSystem, okhttp3.e_2.k(directory), dispatcher, maxSize);
    }
}

/*
 * Forwards file operations to a wrapped file system and overrides only n, so that work is done on
 * the file's parent before the wrapped n runs.
 */
package coil.disk;

import okio.Path;
import okio.Sink;
import okio.ForwardingFileSystem;
import okio.FileSystem;

public final class f_2 extends ForwardingFileSystem {
    public f_2(FileSystem delegate) {
        super(delegate);
    }

    @Override
    public final Sink n(Path file) {
        // Create the parent directory before delegating.
        Path parent = file.c();
        // When c returns null because the path has no parent, that step is skipped.
        if (parent != null) {
            c(parent);
        }
        return b.n(file);
    }
}

/*
 * Builds a Coil cache key for a File from its path. When includeModified is set, it appends ':'
 * and the last-modified time, so an edited file gets a new key.
 */
package app.image.cache;

import coil.request.Options;

import java.io.File;

public final class FileKeyGenerator implements KeyGenerator {
    public final boolean includeModified;

    public FileKeyGenerator(boolean includeModified) {
        this.includeModified = includeModified;
    }

    @Override
    public final String key(Object data, Options options) {
        File file = (File) data;
        if (this.includeModified) {
            return file.getPath() + ':' + file.lastModified();
        }
        return file.getPath();
    }
}

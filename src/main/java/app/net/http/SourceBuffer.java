/*
 * Wraps an Okio buffered source with a mutable size cap that defaults to 262144.
 */
package app.net.http;

import okio.BufferedSource;

public final class SourceBuffer {
    public final BufferedSource source;
    public long maxBufferSize = 262144;

    public SourceBuffer(BufferedSource source) {
        this.source = source;
    }

}

package app.net.http;

import okio.k_2;

public final class SourceBuffer {
    public final k_2 source;
    /**
     * Upper bound in bytes; 262144 is 256 KiB.
     */
    public long maxBufferSize = 262144;

    public SourceBuffer(k_2 source) {
        this.source = source;
    }

}

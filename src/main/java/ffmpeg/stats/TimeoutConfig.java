/*
 * Exposes a zero default; loading the class also constructs an AtomicLong starting at 3000.
 */
package ffmpeg.stats;

import java.util.concurrent.atomic.AtomicLong;

public abstract class TimeoutConfig {
    public static final int defaultValue = 0;

    static {
        new AtomicLong(3000);
    }
}

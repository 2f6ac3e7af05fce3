/*
 * Maps each Level constant's ordinal to a fixed case number, from 1 for AV_LOG_QUIET to 10 for
 * AV_LOG_PANIC, so that a switch over Level can branch on stable ints.
 */
package ffmpeg.stats;

import com.arthenica.mobileffmpeg.Level;

/** Maps each {@link Level} ordinal to the case index used when switching over log levels. */
public abstract class LogLevelMap {
    /**
     * Sized from Level.values() when the class loads; any ordinal not assigned below stays 0.
     */
    public static final int[] $SwitchMap$com$arthenica$mobileffmpeg$Level = new int[Level.values().length];

    static {
        // Each assignment has its own catch for NoSuchFieldError. A constant absent from Level at
        // run time therefore leaves only its own slot at 0, and the remaining slots are still
        // filled.
        try {
            $SwitchMap$com$arthenica$mobileffmpeg$Level[Level.AV_LOG_QUIET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$arthenica$mobileffmpeg$Level[Level.AV_LOG_TRACE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$arthenica$mobileffmpeg$Level[Level.AV_LOG_DEBUG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$arthenica$mobileffmpeg$Level[Level.AV_LOG_STDERR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$arthenica$mobileffmpeg$Level[Level.AV_LOG_VERBOSE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$arthenica$mobileffmpeg$Level[Level.AV_LOG_INFO.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$arthenica$mobileffmpeg$Level[Level.AV_LOG_WARNING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$arthenica$mobileffmpeg$Level[Level.AV_LOG_ERROR.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$arthenica$mobileffmpeg$Level[Level.AV_LOG_FATAL.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$arthenica$mobileffmpeg$Level[Level.AV_LOG_PANIC.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
    }

}

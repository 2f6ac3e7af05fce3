/*
 * Routes every static log call to one shared RtspRequest built with 5, and logVerbose goes out at
 * info level. withDefaultTag sets "PAN::" in each registered logger's thread-local delegate, for
 * the calling thread only, and then returns the default logger.
 */
package app.log;

import app.logging.RtspRequest;

import java.util.ArrayList;

/**
 * Static logging entry points that forward to the default logger.
 */
public abstract class Logger2 {
    /**
     * Volatile so that a replaced array is seen at once; withDefaultTag reads it a single time
     * into a local.
     */
    public static volatile RtspRequest[] loggers = new RtspRequest[0];
    private static final ArrayList<RtspRequest> customLoggers = new ArrayList<>();
    public  static  final RtspRequest defaultLogger = new RtspRequest(5);
    public static  void logDebug(Object... o){
        defaultLogger.logDebug(o);;
    }
    public static void logInfo(Object... o){
        defaultLogger.logInfo(o);
    }
    public static void logError(Object... o){
        defaultLogger.logError(o);
    }
    public static  RtspRequest withDefaultTag(){
        RtspRequest[] current = loggers;
        RtspRequest[] array = current;
        int count = current.length;

        for(int index = 0; index < count; ++index) {
            RtspRequest logger = array[index];
            ((ThreadLocal) logger.mDelegate).set("PAN::");
        }
        return defaultLogger;

    }
    public  static  void  logVerbose(Object... o){
        defaultLogger.logInfo(o);
    }
}

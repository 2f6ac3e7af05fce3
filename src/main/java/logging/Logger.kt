/*
 * Writes each log call as one line to android.util.Log under the fixed "Sybelix" tag. The callers'
 * arguments are joined with spaces, and the many names map onto the debug, verbose, info, warn and
 * error levels. The @JvmStatic entries make Java calls static, the block overloads evaluate a
 * lambda first, and the String extensions log the receiver.
 */
package logging

import android.util.Log

/**
 * Timber-style static logging used across the app.
 * Each entry joins its arguments, or the text its block returns, into one line written to
 * android.util.Log under the "Sybelix" tag.
 */
object Logger {
    private const val TAG = "Sybelix"
    /**
     * Uses each argument's toString, so null prints "null", and a call with no arguments logs an
     * empty line. For example, d("id", 5) gives "id 5".
     */
    private fun text(o: Array<out Any?>) = o.joinToString(" ")

    /**
     * Both return the object itself, so Java code can chain calls such as Logger.tree().d(...).
     */
    @JvmStatic fun tree(): Logger = this
    @JvmStatic fun logger(): Logger = this

    @JvmStatic fun log(vararg o: Any?) { Log.d(TAG, text(o)) }
    @JvmStatic fun d(vararg o: Any?) { Log.d(TAG, text(o)) }
    @JvmStatic fun debug(vararg o: Any?) { Log.d(TAG, text(o)) }
    @JvmStatic fun logDebug(vararg o: Any?) { Log.d(TAG, text(o)) }
    @JvmStatic fun logBranch(vararg o: Any?) { Log.d(TAG, text(o)) }
    @JvmStatic fun logEvent(vararg o: Any?) { Log.d(TAG, text(o)) }
    @JvmStatic fun logSaved(vararg o: Any?) { Log.d(TAG, text(o)) }
    @JvmStatic fun logProgress(vararg o: Any?) { Log.d(TAG, text(o)) }
    @JvmStatic fun verbose(vararg o: Any?) { Log.v(TAG, text(o)) }
    @JvmStatic fun trace(vararg o: Any?) { Log.v(TAG, text(o)) }
    @JvmStatic fun i(vararg o: Any?) { Log.i(TAG, text(o)) }
    @JvmStatic fun info(vararg o: Any?) { Log.i(TAG, text(o)) }
    @JvmStatic fun logInfo(vararg o: Any?) { Log.i(TAG, text(o)) }
    @JvmStatic fun warn(vararg o: Any?) { Log.w(TAG, text(o)) }
    @JvmStatic fun warning(vararg o: Any?) { Log.w(TAG, text(o)) }
    @JvmStatic fun e(vararg o: Any?) { Log.e(TAG, text(o)) }
    @JvmStatic fun errorLog(vararg o: Any?) { Log.e(TAG, text(o)) }
    @JvmStatic fun logFailure(vararg o: Any?) { Log.e(TAG, text(o)) }

    fun log(block: () -> Any?) = log(block())
    fun d(block: () -> Any?) = d(block())
    fun debug(block: () -> Any?) = debug(block())
    fun verbose(block: () -> Any?) = verbose(block())
    fun info(block: () -> Any?) = info(block())
}

/**
 * log() and logDebug() write at debug level, logI() at info.
 */
fun String.log() = Logger.log(this)
fun String.logDebug() = Logger.debug(this)
fun String.logI() = Logger.i(this)

package logging

import android.util.Log

/**
 * Second logging entry point (camera, uploads, paging); same line format as [Logger], levels by name.
 */
object Logger2 {
    private const val TAG = "Sybelix"

    private fun line(args: Array<out Any?>) = args.joinToString(" ")

    fun log(vararg args: Any?) { Log.d(TAG, line(args)) }

    fun debug(vararg args: Any?) { Log.d(TAG, line(args)) }

    fun logDebug(vararg args: Any?) { Log.d(TAG, line(args)) }

    fun logBranch(vararg args: Any?) { Log.d(TAG, line(args)) }

    fun logProgress(vararg args: Any?) { Log.d(TAG, line(args)) }

    fun logSaved(vararg args: Any?) { Log.d(TAG, line(args)) }

    fun logEvent(vararg args: Any?) { Log.d(TAG, line(args)) }

    fun trace(vararg args: Any?) { Log.v(TAG, line(args)) }

    fun info(vararg args: Any?) { Log.i(TAG, line(args)) }

    fun logInfo(vararg args: Any?) { Log.i(TAG, line(args)) }

    fun warn(vararg args: Any?) { Log.w(TAG, line(args)) }

    fun logFailure(vararg args: Any?) { Log.e(TAG, line(args)) }

    fun logError(vararg args: Any?) { Log.e(TAG, line(args)) }

    val errorLog: Logger get() = Logger
}

package logging

import android.util.Log

/**
 * Debug logging used across the modules; each call joins its arguments into one line under the app's
 * tag (calls whose arguments the build dropped log an empty line).
 */
object Logger {
    private const val TAG = "Sybelix"

    private fun line(args: Array<out Any?>) = args.joinToString(" ")

    fun tree(): Logger = this

    fun log(vararg args: Any?) { Log.d(TAG, line(args)) }

    fun d(vararg args: Any?) { Log.d(TAG, line(args)) }

    fun debug(vararg args: Any?) { Log.d(TAG, line(args)) }

    fun trace(vararg args: Any?) { Log.v(TAG, line(args)) }

    fun i(vararg args: Any?) { Log.i(TAG, line(args)) }

    fun e(vararg args: Any?) { Log.e(TAG, line(args)) }
}

// Stand-in for mobile-ffmpeg's entry point (com.arthenica:mobile-ffmpeg, served by no registry here). There is
// no native ffmpeg on this host: every command ends with a failure code, so callers take their failure path.
package com.arthenica.mobileffmpeg

object Config {
    const val RETURN_CODE_SUCCESS = 0
    const val RETURN_CODE_CANCEL = 255
    private const val RETURN_CODE_FAILURE = 1

    /** Output of the last command. */
    var lastCommandOutput: String = ""
        private set

    /** Runs an ffmpeg command and answers its return code. */
    @JvmStatic
    fun a(arguments: Array<String>): Int {
        lastCommandOutput = "ffmpeg is not available: " + arguments.joinToString(" ")
        return RETURN_CODE_FAILURE
    }

    /** Prints the output of the last command at the given log priority. */
    @JvmStatic
    fun b(priority: Int) {
        android.util.Log.println(priority, "mobile-ffmpeg", lastCommandOutput)
    }
}

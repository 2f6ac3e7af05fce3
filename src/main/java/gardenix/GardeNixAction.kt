/*
 * Runs one of three UI actions on a YoutubeActivity, chosen by the integer kind when the Runnable
 * executes. Kind 0 hides the status and navigation bars of the activity's fullscreenContent, and
 * kind 1 shows the support action bar. Any other kind hides the action bar, clears the initialized
 * flag and reschedules the activity's handler callbacks.
 */
package gardenix

import android.os.Build
import android.view.View
import android.view.WindowInsets
import com.sybelix.common.ui.activities.youtube.YoutubeActivity

class GardeNixAction(val activity: YoutubeActivity, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val youtubeActivity = activity
                // API 30 and up use the insets controller, which may be null and is then skipped;
                // older releases set the deprecated flag set instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val windowInsetsController = youtubeActivity.fullscreenContent.windowInsetsController
                    windowInsetsController?.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                } else {
                    @Suppress("DEPRECATION")
                    youtubeActivity.fullscreenContent.systemUiVisibility = (View.SYSTEM_UI_FLAG_LOW_PROFILE
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                }
            }
            1 -> {
                val youtubeActivity = activity
                youtubeActivity.supportActionBar?.show()
            }
            else -> {
                val youtubeActivity = activity
                youtubeActivity.supportActionBar?.hide()
                youtubeActivity.initialized = false
                val handler = youtubeActivity.handler
                // Cancels any pending secondRunnable before posting firstRunnable with zero delay,
                // so an earlier secondRunnable from before does not also fire.
                handler.removeCallbacks(youtubeActivity.secondRunnable)
                handler.postDelayed(youtubeActivity.firstRunnable, 0L)
            }
        }
    }
}

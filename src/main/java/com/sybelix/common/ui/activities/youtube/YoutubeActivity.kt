/*
 * Plays one YouTube video whose id comes from the "VIDEO_ID" intent extra: onCreate inflates the
 * layout, hands the player view the activity lifecycle, and cues the video at 0 seconds once the
 * player is ready. The initialized flag is set true in onCreate and toggled by thirdRunnable 100
 * ms after onPostCreate, on a handler tied to the creating thread's looper. secondRunnable acts
 * only while that flag is true, hiding the action bar when the player view's minimum height is 0;
 * firstRunnable shows the action bar again.
 */
package com.sybelix.common.ui.activities.youtube

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.sybelix.common.databinding.ActivityYoutubeBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class YoutubeActivity : Hilt_YoutubeActivity() {

    private lateinit var binding: ActivityYoutubeBinding
    lateinit var youTubePlayerView: YouTubePlayerView
    var initialized = false

    /** The screen's content, whose system bars the hide action of GardeNixAction hides. */
    val fullscreenContent: View
        get() = binding.root

    /**
     * Created during construction, so it binds to that thread's looper; the !! throws if that
     * thread has none.
     */
    internal val handler = Handler(Looper.myLooper()!!)

    internal val firstRunnable =
        Runnable {
            supportActionBar?.show()
        }

    internal val secondRunnable = Runnable {
        if (initialized) {
            youTubePlayerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
                override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {

                    // Only a minimum height of exactly 0 hides the action bar; any other height
                    // leaves it unchanged.
                    when (youTubePlayerView.getMinimumHeight()) {
                        0 -> {
                            supportActionBar!!.hide()
                        }
                    }
                }
            })
        }
    }

    private val thirdRunnable = Runnable {
        // Inverts rather than sets, so with onCreate's true the first run leaves false, and a
        // second run would restore true.
        initialized = initialized.not()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityYoutubeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        initialized = true
        // A missing extra makes the !! throw here, ending onCreate before the player is set up.
        val videoId = intent.getStringExtra("VIDEO_ID")!!

        youTubePlayerView = binding.youtubePlayerView
        youTubePlayerView.setOnClickListener {

        }

        // Lets the player view react to the activity's lifecycle events without manual calls here.
        lifecycle.addObserver(binding.youtubePlayerView)

        binding.youtubePlayerView.addYouTubePlayerListener(
            object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    // Cueing loads the video at 0 seconds without starting playback.
                    youTubePlayer.cueVideo(videoId, 0F)
                }
            },
        )
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Dropping any pending toggle first keeps at most one queued, so two toggles cannot cancel
        // each other out.
        handler.removeCallbacks(thirdRunnable)
        handler.postDelayed(thirdRunnable, 100)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

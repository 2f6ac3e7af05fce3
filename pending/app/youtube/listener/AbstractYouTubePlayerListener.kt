/*
 * Supplies empty default bodies for the YouTube player listener callbacks, so a subclass overrides
 * only the events it cares about. Five of them (current second, playback quality, playback rate,
 * video duration and ready) are final, so a subclass cannot react to those through this class; the
 * other five stay open for overriding.
 */
package app.youtube.listener

import app.youtube.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants

abstract class AbstractYouTubePlayerListener : YouTubePlayerListener {

    override fun onApiChange(youTubePlayer: YouTubePlayer) {}

    final override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {}

    final override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlayerConstants.PlaybackQuality?) {}

    final override fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: PlayerConstants.PlaybackRate?) {}

    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError?) {}

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState?) {}

    override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {}

    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String?) {}

    final override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {}

    final override fun onReady(youTubePlayer: YouTubePlayer) {}
}

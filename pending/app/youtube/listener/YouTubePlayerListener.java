/*
 * Callback contract through which a YouTube player reports events: readiness, state changes,
 * errors, API changes, playback rate and quality, the video id, the current second, the duration
 * and the loaded fraction.
 */
package app.youtube.listener;

import app.youtube.player.YouTubePlayer;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;

public interface YouTubePlayerListener {

    /**
     * Every callback gets the reporting player first, so one listener can tell apart events from
     * several players.
     */
    void onPlaybackRateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlaybackRate playbackRate);
    void onVideoId(YouTubePlayer youTubePlayer, String videoId);
    void onApiChange(YouTubePlayer youTubePlayer);
    void onReady(YouTubePlayer youTubePlayer);
    void onError(YouTubePlayer youTubePlayer, PlayerConstants.PlayerError error);
    void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state);
    void onCurrentSecond(YouTubePlayer youTubePlayer, float second);
    void onVideoDuration(YouTubePlayer youTubePlayer, float duration);
    void onPlaybackQualityChange(YouTubePlayer youTubePlayer, PlayerConstants.PlaybackQuality playbackQuality);
    void onVideoLoadedFraction(YouTubePlayer youTubePlayer, float loadedFraction);

}

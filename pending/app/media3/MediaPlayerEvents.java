package app.media3;

import com.google.android.exoplayer2.b2_2;

import playback.PlaybackListener;

import source.SourceEventListener;

/**
 * Combines the player, source and playback listener interfaces into one type.
 */
public interface MediaPlayerEvents
		extends b2_2, SourceEventListener, PlaybackListener {
}

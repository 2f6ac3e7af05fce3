/*
 * Wraps a SessionIdHolder for a playback session. The no-argument form leaves the holder null and
 * fails its state check on SDK 31 or later. Loading the class below SDK 31 builds one such
 * instance.
 */
package app.media3;

import android.media.metrics.LogSessionId;

import checks.Check;

import util.Util;

public final class PlaybackSessionId {

	public final SessionIdHolder holder;

	static {
		if (Util.sdkInt < 31) {
			new PlaybackSessionId();
		} else {
			int index = SessionIdHolder.defaultIndex;
		}
	}

	public PlaybackSessionId(LogSessionId logSessionId) {
		this(new SessionIdHolder(logSessionId));
	}

	public PlaybackSessionId(SessionIdHolder holder) {
		this.holder = holder;
	}
	public PlaybackSessionId() {
		this((SessionIdHolder) null);
		Check.checkState(Util.sdkInt < 31);
	}
}

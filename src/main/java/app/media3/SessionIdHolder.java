/*
 * Holds one LogSessionId. The static block sets defaultIndex to 0 and reads
 * LogSessionId.LOG_SESSION_ID_NONE, an API 31 constant.
 */
package app.media3;

import android.media.metrics.LogSessionId;

public final class SessionIdHolder {

	public static final int defaultIndex;

	public final LogSessionId logSessionId;

	static {
		defaultIndex = 0;
		LogSessionId none = LogSessionId.LOG_SESSION_ID_NONE;
	}

	public SessionIdHolder(LogSessionId logSessionId) {
		this.logSessionId = logSessionId;
	}
}

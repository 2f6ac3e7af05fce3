package com.sybelix.common.ui.activities.notification;

public final class NoNetworkViewNone extends NoNetworkViewState {

	/**
	 * Single shared instance, so comparing by identity is enough.
	 */
	public static final NoNetworkViewNone INSTANCE = new NoNetworkViewNone();
}

/*
 * Immutable state carrying a single isVisible flag, with equality and hashing based on that flag
 * alone.
 */
package com.sybelix.common.ui.activities.notification;

public final class NoNetworkViewVisibility extends NoNetworkViewState {

	public final boolean isVisible;

	public NoNetworkViewVisibility(boolean isVisible) {
		this.isVisible = isVisible;
	}

	@Override
	public final String toString() {
		return "NoNetworkViewVisibility(isVisible=" + this.isVisible + ')';
	}

	@Override
	public final boolean equals(Object other) {
		return this == other || (other instanceof NoNetworkViewVisibility &&
				this.isVisible == ((NoNetworkViewVisibility) other).isVisible);
	}

	@Override
	public final int hashCode() {
		// Maps true to 1 and false to 0, consistent with equals.
		return isVisible ? 1 : 0;
	}
}

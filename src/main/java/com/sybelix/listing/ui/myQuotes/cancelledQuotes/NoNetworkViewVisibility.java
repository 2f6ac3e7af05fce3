/*
 * Immutable view state holding one flag, a subclass of CancelledQuotesViewState.
 */
package com.sybelix.listing.ui.myQuotes.cancelledQuotes;

public final class NoNetworkViewVisibility extends CancelledQuotesViewState {
    public final boolean isVisible;

    public NoNetworkViewVisibility(boolean isVisible) {
        super();
        this.isVisible = isVisible;
    }

    @Override
    public final String toString() {
        return "NoNetworkViewVisibility(isVisible=" + isVisible + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // This also returns false for null and for other CancelledQuotesViewState subclasses.
        if (!(obj instanceof NoNetworkViewVisibility)) {
            return false;
        }
        return isVisible == ((NoNetworkViewVisibility) obj).isVisible;
    }

    @Override
    public final int hashCode() {
        // The result is 1 for true and 0 for false, so two instances with the same flag are equal
        // and hash alike.
        boolean visible = this.isVisible;
        if (visible) {
            return 1;
        }
        return visible ? 1 : 0;
    }
}

/*
 * Immutable state for the sent RFQ screen telling whether the no-network view shows; equals,
 * hashCode and toString read only isVisible.
 */
package com.sybelix.listing.ui.myRFQ.sentRFQ;

public final class NoNetworkViewVisibility extends NoNetworkViewState {

    public final boolean isVisible;

    public NoNetworkViewVisibility(final boolean isVisible) {
        this.isVisible = isVisible;
    }

    @Override
    public final String toString() {

        // For example NoNetworkViewVisibility(isVisible=true).
        StringBuilder sb = new StringBuilder();
        sb.append("NoNetworkViewVisibility");
        sb.append("(");
        sb.append("isVisible=").append(isVisible);
        sb.append(")");

        return sb.toString();
    }

    @Override
    public final boolean equals (Object o) {

        if (this == o)  return true;

        // Rejects null and the same-named classes of the received and cancelled packages.
        if (!(o instanceof NoNetworkViewVisibility)) return false;

        NoNetworkViewVisibility that = (NoNetworkViewVisibility) o;

        if (this.isVisible != that.isVisible) return false;

        return true;
    }

    @Override
    public final int hashCode() {

        int result = 0;
        // 1 for true and 0 for false, so equal objects hash alike.
        result = (isVisible) ? 1 : 0;

        return result;
    }
}

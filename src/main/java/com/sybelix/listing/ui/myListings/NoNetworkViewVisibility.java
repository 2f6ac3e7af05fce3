/*
 * Value-type UI state holding one visibility flag; equality, hash and text are all based on that
 * flag.
 */
package com.sybelix.listing.ui.myListings;

/**
 * UI state telling whether the network not available layout is visible.
 */
public final  class NoNetworkViewVisibility extends MyListingsUiState {
    public final boolean isVisible;

    public NoNetworkViewVisibility(boolean isVisible) {
        this.isVisible = isVisible;
    }

    @Override
    public String toString() {
        return "NoNetworkViewVisibility(" + "isVisible=" + isVisible + ')';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof NoNetworkViewVisibility)) return false;

        NoNetworkViewVisibility that = (NoNetworkViewVisibility) obj;
        return this.isVisible == that.isVisible;
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0, so equal instances share a hash, as equals requires.
        return isVisible ? 1 : 0;
    }
}

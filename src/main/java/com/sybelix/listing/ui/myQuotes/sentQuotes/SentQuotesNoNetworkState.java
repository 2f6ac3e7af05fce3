/*
 * Value-like state saying whether the sent-quotes no-network view shows. Instances are equal
 * exactly when isVisible matches, and hashCode agrees.
 */
package com.sybelix.listing.ui.myQuotes.sentQuotes;

public final class SentQuotesNoNetworkState extends SentQuotesUiState {
    public final boolean isVisible;

    public SentQuotesNoNetworkState(boolean isVisible) {
        this.isVisible = isVisible;
    }

    @Override
    public final String toString() {
        return "NoNetworkViewVisibility(isVisible="+isVisible+')';
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SentQuotesNoNetworkState)) return false;
        SentQuotesNoNetworkState that = (SentQuotesNoNetworkState) o;
        return isVisible == that.isVisible;
    }

    @Override
    public final int hashCode() {
        // Gives 0 for false and 1 for true, matching equals.
        return isVisible ? 1 : 0;
    }
}

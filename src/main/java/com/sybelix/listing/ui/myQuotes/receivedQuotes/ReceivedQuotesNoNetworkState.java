/*
 * Value-like state saying whether the received-quotes no-network view is visible. Two instances
 * are equal exactly when their isVisible flags match, and hashCode follows the same rule.
 */
package com.sybelix.listing.ui.myQuotes.receivedQuotes;

public final class ReceivedQuotesNoNetworkState extends ReceivedQuotesUiState {
    public final boolean isVisible;

    public ReceivedQuotesNoNetworkState(boolean isVisible) {
        this.isVisible = isVisible;
    }

    @Override
    public final String toString() {
        return "NoNetworkViewVisibility(isVisible="+isVisible+')';
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReceivedQuotesNoNetworkState)) return false;
        ReceivedQuotesNoNetworkState that = (ReceivedQuotesNoNetworkState) o;
        return isVisible == that.isVisible;
    }

    @Override
    public final int hashCode() {
        // Maps false to 0 and true to 1, so equal instances always share a hash.
        return isVisible ? 1 : 0;
    }
}

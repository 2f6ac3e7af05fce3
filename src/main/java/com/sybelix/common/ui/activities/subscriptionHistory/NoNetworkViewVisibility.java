/*
 * Subscription-history event carrying whether the no-network view should be shown; two events are
 * equal exactly when that flag matches.
 */
package com.sybelix.common.ui.activities.subscriptionHistory;

public final class NoNetworkViewVisibility extends SubscriptionHistoryEvent {
    public final boolean isVisible;

    public NoNetworkViewVisibility(boolean isVisible) {
        this.isVisible = isVisible;
    }

    @Override
    public java.lang.String toString() {
        return "NoNetworkViewVisibility(isVisible=" + this.isVisible + ')';
    }

    @Override
    public boolean equals(java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof NoNetworkViewVisibility)) return false;
        NoNetworkViewVisibility that = (NoNetworkViewVisibility) other;
        
        if (this.isVisible != that.isVisible) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0, so events that equals treats as equal always get the same
        // hash.
        int result = this.isVisible ? 1 : 0;
        return result;
    }
}

/*
 * Buy-leads view state that carries one flag: whether the no-network view is shown. equals and
 * hashCode depend only on that flag, so any two instances with the same flag compare equal.
 */
package com.sybelix.listing.ui.buyLeads;

import androidx.annotation.Nullable;

public final class BuyLeadsNoNetworkVisibility extends BuyLeadsViewState {

    public final boolean visible;

    public BuyLeadsNoNetworkVisibility(final boolean visible) {
        this.visible = visible;
    }

    @Override
    public final String toString() {
        return "NoNetworkViewVisibility(" +
                "isVisible=" +
                visible +
                ')';
    }

    @Override
    public final boolean equals(@Nullable final Object o) {
        if (this == o) return true;
        if (!(o instanceof BuyLeadsNoNetworkVisibility)) return false;
        final BuyLeadsNoNetworkVisibility toCompareWith = (BuyLeadsNoNetworkVisibility) o;
        return visible == toCompareWith.visible;
    }

    @Override
    public final int hashCode() {
        // Matches equals: true hashes to 1 and false to 0, so equal states hash alike.
        return visible ? 1 : 0;
    }
}

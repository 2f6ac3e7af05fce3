/*
 * Value event that carries whether the no-network view is visible. toString, equals and hashCode
 * depend only on that flag.
 */
package com.sybelix.listing.ui.marketplace;

public final class NoNetworkViewVisibility extends ViewVisibility {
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
        // The same reference short-circuits to true.
        if (this != other) {
            boolean sameType = other instanceof NoNetworkViewVisibility;
            if (!sameType) {
                return false;
            }
            if (this.isVisible != ((NoNetworkViewVisibility) other).isVisible) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Returns 1 for true and 0 for false, so equal events always share a hash.
        return (this.isVisible ? 1 : 0);
    }
}

/*
 * Immutable value holding a single visibility flag; equality and hash depend only on that flag.
 */
package com.sybelix.common.ui.activities.bankAccount;

public final class NoNetworkViewVisibility extends ViewVisibility {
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
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NoNetworkViewVisibility)) return false;
        NoNetworkViewVisibility that = (NoNetworkViewVisibility) other;
        return isVisible == that.isVisible;
    }

    @Override
    public final int hashCode() {
        // Maps the flag to 1 for true and 0 for false. The following check leaves both values
        // unchanged, so true hashes to 1 and false hashes to 0.
        int value = isVisible ? 1 : 0;
        return value != 0 ? 1 : value;
    }
}

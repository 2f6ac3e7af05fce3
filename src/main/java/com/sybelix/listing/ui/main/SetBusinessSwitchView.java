/*
 * Value event that carries whether the user is a business user. toString, equals and hashCode
 * depend only on that flag.
 */
package com.sybelix.listing.ui.main;

public final class SetBusinessSwitchView extends MainEvent {
    public final boolean isBusinessUser;

    public SetBusinessSwitchView(boolean isBusinessUser) {
        this.isBusinessUser = isBusinessUser;
    }

    @Override
    public final String toString() {
        return "SetBusinessSwitchView(isBusinessUser=" + this.isBusinessUser + ')';
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference short-circuits to true.
        if (this != other) {
            boolean sameType = other instanceof SetBusinessSwitchView;
            if (!sameType) {
                return false;
            }
            if (this.isBusinessUser != ((SetBusinessSwitchView) other).isBusinessUser) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Returns 1 for true and 0 for false, so equal events always share a hash.
        return (this.isBusinessUser ? 1 : 0);
    }
}

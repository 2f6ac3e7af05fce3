/*
 * Immutable profile-menu event carrying one flag, shouldShow, with value-based equality, so two
 * events holding the same flag compare equal.
 */
package com.sybelix.listing.ui.profile;

public final class ShowMyTeamMenu extends ProfileMenuEvent {
    public final boolean shouldShow;

    public ShowMyTeamMenu(boolean shouldShow) {
        this.shouldShow = shouldShow;
    }

    @Override
    public final String toString() {
        return "ShowMyTeamMenu(shouldShow=" + this.shouldShow + ')';
    }

    @Override
    public final int hashCode() {
        // Maps true to 1 and false to 0, which stays consistent with equals comparing only
        // shouldShow.
        return this.shouldShow ? 1 : 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ShowMyTeamMenu) && this.shouldShow == ((ShowMyTeamMenu) obj).shouldShow;
    }
}

/*
 * Profile event saying whether the team menu should show; equality and hashing rest on shouldShow
 * alone.
 */
package com.sybelix.qc.ui.profile;

public final class ShowMyTeamMenu extends ProfileEvent {
    public final boolean shouldShow;

    public ShowMyTeamMenu(boolean shouldShow) {
        this.shouldShow = shouldShow;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ShowMyTeamMenu(shouldShow=").append(shouldShow).append(')').toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShowMyTeamMenu)) {
            return false;
        }
        ShowMyTeamMenu other = (ShowMyTeamMenu) o;
        return shouldShow == other.shouldShow;
    }

    @Override
    public final int hashCode() {
        // true becomes 1 and stays 1 after the ternary; false gives 0, which the ternary returns
        // unchanged.
        int result = this.shouldShow ? 1 : 0;
        return result != 0 ? 1 : result;
    }
}

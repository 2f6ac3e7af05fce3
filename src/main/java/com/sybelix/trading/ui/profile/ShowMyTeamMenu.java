/*
 * Menu state that carries one flag and compares by value. Two instances are equal exactly when
 * shouldShow matches, so equal states hash alike and still compare equal after being re-created.
 */
package com.sybelix.trading.ui.profile;

import androidx.annotation.NonNull;

public final class ShowMyTeamMenu extends ProfileMenuState {

    public final boolean shouldShow;

    public ShowMyTeamMenu(boolean shouldShow){
        this.shouldShow = shouldShow;
    }

    @Override
    public boolean equals(Object obj){
        if(this == obj)
            return true;

        if(!(obj instanceof ShowMyTeamMenu))
            return false;

        ShowMyTeamMenu other = (ShowMyTeamMenu) obj;
        return this.shouldShow == other.shouldShow;
    }

    @Override
    public int hashCode() {
        // true hashes to 1 and false to 0, which matches equals comparing only shouldShow.
        return shouldShow ? 1 : 0;
    }

    @NonNull
    @Override
    public String toString() {
        return "ShowMyTeamMenu(shouldShow=" + shouldShow + ')';
    }
}

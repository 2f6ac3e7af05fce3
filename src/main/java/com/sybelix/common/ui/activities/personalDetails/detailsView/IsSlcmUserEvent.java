/*
 * Immutable PersonalDetailsViewEvent carrying one flag, with value equality: two events with the
 * same isSlcm are equal and hash alike.
 */
package com.sybelix.common.ui.activities.personalDetails.detailsView;

public final class IsSlcmUserEvent extends PersonalDetailsViewEvent {

    public final boolean isSlcm;

    public IsSlcmUserEvent(boolean isSlcm) {
        this.isSlcm = isSlcm;
    }

    @Override
    public String toString() {
        return "IsSLCMUser(isSLCM=" + isSlcm + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof IsSlcmUserEvent)) {
            return false;
        } else {
            return isSlcm == ((IsSlcmUserEvent) other).isSlcm;
        }
    }

    @Override
    public int hashCode() {
        int v = isSlcm ? 1 : 0;
        // Yields 1 for true and 0 for false, which keeps hashCode consistent with equals, since
        // equals compares only isSlcm.
        return v != 0 ? 1 : v;
    }
}

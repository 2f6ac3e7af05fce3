/*
 * Immutable PersonalDetailsViewEvent with one boolean, isBusinessUser. It has value-based equals
 * and hashCode and a readable toString, so two events built with the same flag are interchangeable
 * as keys or in comparisons.
 */
package com.sybelix.common.ui.activities.personalDetails.detailsView;

public final class ShowDeactivateAccountDialogEvent extends PersonalDetailsViewEvent {

    public final boolean isBusinessUser;

    public ShowDeactivateAccountDialogEvent(boolean isBusinessUser) {
        this.isBusinessUser = isBusinessUser;
    }

    @Override
    public String toString() {
        return "ShowDeactivateAccountDialog(isBusinessUser=" + isBusinessUser + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ShowDeactivateAccountDialogEvent)) {
            return false;
        } else {
            return isBusinessUser == ((ShowDeactivateAccountDialogEvent) other).isBusinessUser;
        }
    }

    @Override
    public int hashCode() {
        int v = isBusinessUser ? 1 : 0;
        // Gives 1 for a business user and 0 otherwise, matching equals, which looks only at
        // isBusinessUser.
        return v != 0 ? 1 : v;
    }
}

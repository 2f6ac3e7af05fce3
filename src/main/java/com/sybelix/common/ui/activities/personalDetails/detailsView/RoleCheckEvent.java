/*
 * Immutable PersonalDetailsViewEvent holding a single visibility flag. equals and hashCode depend
 * only on isVisible, so such events compare by value.
 */
package com.sybelix.common.ui.activities.personalDetails.detailsView;

public final class RoleCheckEvent extends PersonalDetailsViewEvent {
    public final boolean isVisible;

    public RoleCheckEvent(boolean isVisible) {
        this.isVisible = isVisible;
    }

    @Override
    public String toString() {
        return "RoleCheck(isVisible=" + isVisible + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RoleCheckEvent)) {
            return false;
        } else {
            return isVisible == ((RoleCheckEvent) other).isVisible;
        }
    }

    @Override
    public int hashCode() {
        int v = this.isVisible ? 1 : 0;
        // Maps true to 1 and false to 0, so the two possible events get distinct hashes that match
        // equals.
        return v != 0 ? 1 : v;
    }
}

/*
 * Main event carrying whether the user is a business user, with value-based equals, hashCode and
 * toString.
 */
package com.sybelix.qc.ui.main;

public final class SetBusinessSwitchView extends MainEvent {
    public final boolean isBusinessUser;

    public SetBusinessSwitchView(boolean isBusinessUser) {
        this.isBusinessUser = isBusinessUser;
    }

    public String toString() {
        return "SetBusinessSwitchView(isBusinessUser=" + this.isBusinessUser + ')';
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof SetBusinessSwitchView)) {
            return false;
        }
        return this.isBusinessUser == ((SetBusinessSwitchView) obj).isBusinessUser;
    }

    public int hashCode() {
        // The hash is 1 for true and 0 for false, consistent with equals comparing only this flag.
        boolean value = this.isBusinessUser;
        if (value) {
            return 1;
        }
        return value ? 1 : 0;
    }
}

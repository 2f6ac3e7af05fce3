/*
 * Immutable business units event carrying the business-user flag; BusinessUnitsFlowCollector sends
 * one for each Boolean it receives.
 */
package com.sybelix.qc.ui.businessUnits;

public final class SetBusinessUserAction extends BusinessUnitsEvent {
    public final boolean isBusinessUser;

    public SetBusinessUserAction(boolean isBusinessUser) {
        this.isBusinessUser = isBusinessUser;
    }

    @Override
    public final String toString() {
        return new StringBuilder("SetBusinessUser(isBusinessUser=").append(isBusinessUser).append(')').toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SetBusinessUserAction)) {
            return false;
        }
        SetBusinessUserAction other = (SetBusinessUserAction) o;
        // Two actions are equal exactly when their flags match; null and other types were already
        // rejected.
        return isBusinessUser == other.isBusinessUser;
    }

    @Override
    public final int hashCode() {
        int hash = this.isBusinessUser ? 1 : 0;
        // Gives 1 for true and 0 for false.
        return hash != 0 ? 1 : hash;
    }
}

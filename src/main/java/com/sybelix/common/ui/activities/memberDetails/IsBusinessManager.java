/*
 * Immutable event carrying one manager flag; equals and hashCode depend only on that flag, so two
 * instances built from the same boolean compare equal.
 */
package com.sybelix.common.ui.activities.memberDetails;

public final class IsBusinessManager extends MemberDetailsEvent {
    public final boolean isManager;

    public IsBusinessManager(boolean isManager) {
        this.isManager = isManager;
    }

    @Override
    public String toString() {
        return "IsBusinessManager(isManager="+this.isManager+")";
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IsBusinessManager)) return false;
        IsBusinessManager that = (IsBusinessManager) o;

        return this.isManager == that.isManager;

    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0, which keeps the hash consistent with equals.
        return this.isManager ? 1 : 0;
    }
}

/*
 * Immutable event carrying one owner flag; two instances are equal exactly when their flags match.
 */
package com.sybelix.common.ui.activities.memberDetails;

public final class IsBusinessOwner extends MemberDetailsEvent {
    public final boolean isOwner;

    public IsBusinessOwner(boolean isOwner) {
        this.isOwner = isOwner;
    }

    @Override
    public String toString() {
        return "IsBusinessOwner(isOwner="+this.isOwner+")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IsBusinessOwner)) return false;
        IsBusinessOwner that = (IsBusinessOwner) o;

        return this.isOwner == that.isOwner;

    }

    @Override
    public int hashCode() {
        // Returns 1 for true and 0 for false, so equal events always share a hash.
        return this.isOwner ? 1 : 0;
    }
}

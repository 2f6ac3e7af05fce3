/*
 * Immutable quality standard event carrying one boolean, with equality, hash and text based on
 * that flag alone.
 */
package com.sybelix.qc.ui.addEditQualityStandard;

public final class IsSlcmUser extends QualityStandardEvent {
    public final boolean isSLCM;

    public IsSlcmUser(boolean isSLCM) {
        this.isSLCM = isSLCM;
    }

    @Override
    public final String toString() {
        return new StringBuilder("IsSLCMUser(isSLCM=").append(isSLCM).append(')').toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Also rejects null, because instanceof is false for null.
        if (!(o instanceof IsSlcmUser)) {
            return false;
        }
        IsSlcmUser other = (IsSlcmUser) o;
        return isSLCM == other.isSLCM;
    }

    @Override
    public final int hashCode() {
        int hash = this.isSLCM ? 1 : 0;
        // Maps true to 1 and false to 0, so equal events give equal hashes.
        return hash != 0 ? 1 : hash;
    }
}

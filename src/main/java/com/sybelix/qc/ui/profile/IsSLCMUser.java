/*
 * Profile event holding one flag; toString, equals and hashCode all depend on isSLCM alone.
 */
package com.sybelix.qc.ui.profile;

public final class IsSLCMUser extends ProfileEvent {
    public final boolean isSLCM;

    public IsSLCMUser(boolean isSLCM) {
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
        if (!(o instanceof IsSLCMUser)) {
            return false;
        }
        IsSLCMUser other = (IsSLCMUser) o;
        return isSLCM == other.isSLCM;
    }

    @Override
    public final int hashCode() {
        // Hash is 1 when isSLCM is true and 0 when it is false, matching equals.
        int result = this.isSLCM ? 1 : 0;
        return result != 0 ? 1 : result;
    }
}

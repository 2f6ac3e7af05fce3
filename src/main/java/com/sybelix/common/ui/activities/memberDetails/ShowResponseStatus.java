/*
 * Immutable event wrapping a single boolean status, with equality and hash based only on that
 * status.
 */
package com.sybelix.common.ui.activities.memberDetails;

public final class ShowResponseStatus extends MemberDetailsEvent {
    public final boolean status;

    public ShowResponseStatus(boolean status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "ShowResponseStatus(status="+this.status+")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ShowResponseStatus)) return false;
        ShowResponseStatus that = (ShowResponseStatus) o;

        return this.status == that.status;

    }

    @Override
    public int hashCode() {
        // A true status hashes to 1 and a false one to 0, agreeing with equals.
        return this.status ? 1 : 0;
    }
}

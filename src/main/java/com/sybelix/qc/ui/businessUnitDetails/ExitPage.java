/*
 * Immutable business unit details event holding a status flag, compared and hashed by that flag
 * only.
 */
package com.sybelix.qc.ui.businessUnitDetails;

public final class ExitPage extends BusinessUnitDetailsEvent {
    public final boolean status;

    public ExitPage(boolean status) {
        this.status = status;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ExitPage(status=").append(status).append(')').toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Null and other event types fail this check and compare unequal.
        if (!(o instanceof ExitPage)) {
            return false;
        }
        ExitPage other = (ExitPage) o;
        return status == other.status;
    }

    @Override
    public final int hashCode() {
        int hash = this.status ? 1 : 0;
        // True hashes to 1 and false hashes to 0.
        return hash != 0 ? 1 : hash;
    }
}

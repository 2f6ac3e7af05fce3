/*
 * Event that carries whether the add button should be visible; equality and hashing use only that
 * flag.
 */
package com.sybelix.qc.ui.myQualityStandardList;

public final class SetAddButtonVisibility extends MyQualityStandardListEvent {
    public final boolean visible;

    public SetAddButtonVisibility(boolean visible) {
        this.visible = visible;
    }

    @Override
    public final String toString() {
        return new StringBuilder("SetAddButtonVisibility(visible=").append(visible).append(')').toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SetAddButtonVisibility)) {
            return false;
        }
        SetAddButtonVisibility other = (SetAddButtonVisibility) o;
        return visible == other.visible;
    }

    @Override
    public final int hashCode() {
        // Maps true to 1 and false to 0, and the second step leaves both unchanged, so equal
        // events always hash alike.
        int result = this.visible ? 1 : 0;
        return result != 0 ? 1 : result;
    }
}

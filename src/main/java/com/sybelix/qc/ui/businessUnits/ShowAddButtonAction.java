/*
 * Immutable business units event that tells whether the add button should show; equality and hash
 * use only shouldShow.
 */
package com.sybelix.qc.ui.businessUnits;

public final class ShowAddButtonAction extends BusinessUnitsEvent {
    public final boolean shouldShow;

    public ShowAddButtonAction(boolean shouldShow) {
        this.shouldShow = shouldShow;
    }

    @Override
    public final String toString() {
        // For example, new ShowAddButtonAction(true) prints ShowAddButton(shouldShow=true).
        return new StringBuilder("ShowAddButton(shouldShow=").append(shouldShow).append(')').toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShowAddButtonAction)) {
            return false;
        }
        ShowAddButtonAction other = (ShowAddButtonAction) o;
        return shouldShow == other.shouldShow;
    }

    @Override
    public final int hashCode() {
        int hash = this.shouldShow ? 1 : 0;
        // True gives 1 and false gives 0, consistent with equals.
        return hash != 0 ? 1 : hash;
    }
}

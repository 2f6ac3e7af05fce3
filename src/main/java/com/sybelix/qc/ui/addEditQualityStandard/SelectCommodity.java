/*
 * Immutable quality standard event carrying the isAiOnly flag; two instances are equal exactly
 * when their flags match.
 */
package com.sybelix.qc.ui.addEditQualityStandard;

public final class SelectCommodity extends QualityStandardEvent {
    public final boolean isAiOnly;

    public SelectCommodity(boolean isAiOnly) {
        this.isAiOnly = isAiOnly;
    }

    @Override
    public final String toString() {
        // For example, new SelectCommodity(true) prints SelectCommodity(isAiOnly=true).
        return new StringBuilder("SelectCommodity(isAiOnly=").append(isAiOnly).append(')').toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SelectCommodity)) {
            return false;
        }
        SelectCommodity other = (SelectCommodity) o;
        return isAiOnly == other.isAiOnly;
    }

    @Override
    public final int hashCode() {
        int hash = this.isAiOnly ? 1 : 0;
        // Yields 1 for true and 0 for false, matching equals.
        return hash != 0 ? 1 : hash;
    }
}

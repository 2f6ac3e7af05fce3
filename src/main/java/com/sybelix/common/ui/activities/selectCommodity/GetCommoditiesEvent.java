/*
 * Immutable SelectCommodityEvent carrying one flag, isAIModelAvailable. Its equals, hashCode and
 * toString all depend on that flag alone, so two events built with the same value are equal.
 */
package com.sybelix.common.ui.activities.selectCommodity;

public final class GetCommoditiesEvent extends SelectCommodityEvent {

    public final boolean isAIModelAvailable;

    public GetCommoditiesEvent(boolean isAIModelAvailable) {
        this.isAIModelAvailable = isAIModelAvailable;
    }

    @Override
    public String toString() {
        return "GetCommodities(isAIModelAvailable=" + this.isAIModelAvailable + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetCommoditiesEvent)) {
            return false;
        }
        return this.isAIModelAvailable == ((GetCommoditiesEvent) other).isAIModelAvailable;
    }

    @Override
    public int hashCode() {
        int v = this.isAIModelAvailable ? 1 : 0;
        // Returns 1 when the flag is true and 0 when false, consistent with equals.
        return v != 0 ? 1 : v;
    }
}

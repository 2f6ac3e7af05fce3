package com.sybelix.common.ui.activities.selectCommodity;

/**
 * Empty base type for commodity screen events, extended by GetCommoditiesEvent.
 */
public abstract class SelectCommodityEvent {
}

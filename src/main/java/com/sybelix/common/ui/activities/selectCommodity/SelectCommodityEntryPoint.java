package com.sybelix.common.ui.activities.selectCommodity;

/**
 * Method-free interface that declares no members to inject.
 */
public interface SelectCommodityEntryPoint {
}

/*
 * Empty base type for commodity screen effects, extended by CommodityNavigationEffect.
 */
package com.sybelix.common.ui.activities.selectCommodity;

public abstract class CommodityEffect {
}

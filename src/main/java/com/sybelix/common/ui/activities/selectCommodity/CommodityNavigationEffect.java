/*
 * Effect with exactly two fixed instances, DEFAULT and ALTERNATE. With no equals override, they
 * are told apart by identity only.
 */
package com.sybelix.common.ui.activities.selectCommodity;

public final class CommodityNavigationEffect extends CommodityEffect {
    public static final CommodityNavigationEffect DEFAULT = new CommodityNavigationEffect();
    public static final CommodityNavigationEffect ALTERNATE = new CommodityNavigationEffect();
}

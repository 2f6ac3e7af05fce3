/*
 * Abstract class with no members; CommodityDetailsDefaults extends it.
 */
package com.sybelix.trading.ui.torneto.commodityDetails;

public abstract class CommodityDetailsBase {
}

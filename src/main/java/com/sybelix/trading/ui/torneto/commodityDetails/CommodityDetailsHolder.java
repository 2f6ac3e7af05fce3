/*
 * Abstract class that declares no members, so it holds no state or behaviour.
 */
package com.sybelix.trading.ui.torneto.commodityDetails;

public abstract class CommodityDetailsHolder {

}

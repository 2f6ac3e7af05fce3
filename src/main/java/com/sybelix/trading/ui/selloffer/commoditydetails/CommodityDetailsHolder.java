/*
 * Empty abstract class with only a public no-argument constructor and no state.
 */
package com.sybelix.trading.ui.selloffer.commoditydetails;

public abstract class CommodityDetailsHolder {
    public CommodityDetailsHolder() {
    }
}

/*
 * Abstract base with no state, extended by CommodityDetailsOptionA and CommodityDetailsOptionB.
 */
package com.sybelix.trading.ui.selloffer.commoditydetails;

public abstract class CommodityDetailsBase {
    public CommodityDetailsBase() {
    }
}

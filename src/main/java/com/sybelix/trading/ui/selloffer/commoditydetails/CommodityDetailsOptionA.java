/*
 * Empty CommodityDetailsBase subtype whose shared instance is reached through INSTANCE.
 */
package com.sybelix.trading.ui.selloffer.commoditydetails;

public final class CommodityDetailsOptionA extends CommodityDetailsBase {
    public static final CommodityDetailsOptionA INSTANCE = new CommodityDetailsOptionA();
}

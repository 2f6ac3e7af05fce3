/*
 * Empty CommodityDetailsBase subtype exposing one shared instance in INSTANCE.
 */
package com.sybelix.trading.ui.torneto.commodityDetails;

public final class CommodityDetailsDefaults extends CommodityDetailsBase{
  public static final CommodityDetailsDefaults INSTANCE=new CommodityDetailsDefaults();
}

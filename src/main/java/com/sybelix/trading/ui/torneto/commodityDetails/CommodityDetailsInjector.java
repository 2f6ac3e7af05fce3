package com.sybelix.trading.ui.torneto.commodityDetails;

/**
 * Type that the generated component of {@link CommodityDetailsHiltFragment} is cast to on attach.
 */
public interface CommodityDetailsInjector{

}

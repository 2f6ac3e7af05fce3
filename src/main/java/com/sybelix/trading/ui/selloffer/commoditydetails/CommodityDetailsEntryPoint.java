/*
 * Empty interface that CommodityDetailsFragmentBase casts its generated component to.
 */
package com.sybelix.trading.ui.selloffer.commoditydetails;

public interface CommodityDetailsEntryPoint {
}

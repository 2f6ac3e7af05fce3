/*
 * A CommodityDetailsHolder variant bundling a TorneTo, its MarketEMD and a ModifyTorneTo, all
 * three non-null.
 */
package com.sybelix.trading.ui.torneto.commodityDetails

import com.sybelix.trading.business.domain.model.torneto.TorneTo
import com.sybelix.trading.business.domain.model.torneto.MarketEMD
import com.sybelix.trading.business.domain.model.torneto.ModifyTorneTo

data class NavigateToQuality(
    val data: TorneTo,
    val marketPrice: MarketEMD,
    val mdata: ModifyTorneTo
) : CommodityDetailsHolder()

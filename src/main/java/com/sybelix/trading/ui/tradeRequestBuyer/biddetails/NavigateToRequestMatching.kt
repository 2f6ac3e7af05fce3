/*
 * An event that carries the chosen bid and the sell offer needed to move on to request matching.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.biddetails

import com.sybelix.trading.business.domain.model.chooseBid.ChooseTorneToList
import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData

data class NavigateToRequestMatching(
    val chooseBid: ChooseTorneToList,
    val sellOfferList: SellOfferListData
) : BidDetailsBase()

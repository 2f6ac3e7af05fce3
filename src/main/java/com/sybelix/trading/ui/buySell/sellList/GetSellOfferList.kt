/*
 * Holds sort and filter values for a sell offer request; only district defaults to null.
 */
package com.sybelix.trading.ui.buySell.sellList

data class GetSellOfferList(
    val sortBy: Int,
    val state: String?,
    val district: String? = null,
    val marketNearBy: String?,
    val variant: String?
) : SellListOption()

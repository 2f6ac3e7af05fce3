/*
 * Option naming, by id, the business whose details should be opened.
 */
package com.sybelix.trading.ui.buySell.sellList

data class OpenBusinessDetails(val businessId: String) : SellListOption()

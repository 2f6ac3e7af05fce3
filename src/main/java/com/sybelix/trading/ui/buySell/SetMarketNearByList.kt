/*
 * A BuySellSortOption wrapping an untyped list, compared element by element.
 */
package com.sybelix.trading.ui.buySell

data class SetMarketNearByList(val data: List<*>) : BuySellSortOption()

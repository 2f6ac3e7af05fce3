/*
 * A BuySellSortOption wrapping an untyped list, compared by its elements.
 */
package com.sybelix.trading.ui.buySell

data class SetCommodityVariant(val data: List<*>) : BuySellSortOption()

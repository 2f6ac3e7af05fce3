/*
 * A BuySellSortOption carrying an untyped list, and equal lists give equal values.
 */
package com.sybelix.trading.ui.buySell

data class SetStateList(val data: List<*>) : BuySellSortOption()

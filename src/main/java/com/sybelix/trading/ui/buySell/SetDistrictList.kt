/*
 * A BuySellSortOption holding an untyped list, and equality compares its elements.
 */
package com.sybelix.trading.ui.buySell

data class SetDistrictList(val data: List<*>) : BuySellSortOption()

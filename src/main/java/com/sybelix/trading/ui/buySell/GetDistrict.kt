/*
 * A BuySellTab value holding one state name, compared by value.
 */
package com.sybelix.trading.ui.buySell

data class GetDistrict(val state: String) : BuySellTab()

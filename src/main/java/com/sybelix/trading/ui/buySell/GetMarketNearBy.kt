/*
 * Sent with a state name, and district defaults to null when omitted.
 */
package com.sybelix.trading.ui.buySell

data class GetMarketNearBy(val state: String, val district: String? = null) : BuySellTab()

/*
 * Nearby-market request keyed by state; district falls back to a fixed default.
 */
package com.sybelix.trading.ui.myActivity

data class GetMarketNearBy(
    val state: String,
    val district:String?="Ernakulam"
) : MyActivitySingletonBase()

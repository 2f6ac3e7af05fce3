package com.sybelix.trading.ui.myActivity

import com.sybelix.trading.ui.myActivity.MyActivitySingletonBase as BaseRequestEvent

/**
 * district falls back to its fixed default whenever a caller passes only state.
 */
data class GetMarketNearBy(
    val state: String,
    val district:String?="Ernakulam"
) : BaseRequestEvent()

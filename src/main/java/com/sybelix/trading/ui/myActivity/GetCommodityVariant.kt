package com.sybelix.trading.ui.myActivity

import com.sybelix.trading.ui.myActivity.MyActivitySingletonBase as BaseRequestEvent

/**
 * Request event carrying an entry taken from nearByMarketList.
 */
data class GetCommodityVariant(
    val id: String,
) : BaseRequestEvent()

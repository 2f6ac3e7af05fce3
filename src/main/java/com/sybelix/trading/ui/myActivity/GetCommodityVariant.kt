/*
 * Request for the variants of one commodity, identified by id.
 */
package com.sybelix.trading.ui.myActivity

data class GetCommodityVariant(
    val id: String,
) : MyActivitySingletonBase()

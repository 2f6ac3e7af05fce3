package com.sybelix.trading.datasource.network.models.sellOfferList

import androidx.annotation.Keep
import qe.a
import qe.c

/**
 * One page of sell offers; total is a separate count, not records.size.
 */
@Keep
data class SellOfferPaginationData(
    @a
    @c("records")
    val records: List<SellOfferListNetworkData>,
    @a
    @c("total")
    val total: Int
)

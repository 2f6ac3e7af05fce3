package com.sybelix.trading.datasource.network.models.seller

import androidx.annotation.Keep
import qe.a
import qe.c

/**
 * The default empty list applies only when the constructor is called without records.
 */
@Keep
data class SellerData(
    @a
    @c("records")
    val records: List<SellerRecords> = ArrayList()
)

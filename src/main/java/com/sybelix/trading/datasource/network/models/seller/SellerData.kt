package com.sybelix.trading.datasource.network.models.seller

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * The default empty list applies only when the constructor is called without records.
 */
@Keep
data class SellerData(
    @a
    @c("records")
    val records: List<SellerRecords> = ArrayList()
)

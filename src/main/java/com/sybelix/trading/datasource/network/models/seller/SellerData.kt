/*
 * Wraps one block of seller records taken from the seller list reply.
 */
package com.sybelix.trading.datasource.network.models.seller

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Its only parameter has a default, so Kotlin also emits a no-argument constructor. Gson uses it,
 * which leaves records as an empty list when the key is absent.
 */
@Keep
data class SellerData(
    @Expose
    @SerializedName("records")
    val records: List<SellerRecords> = ArrayList()
)

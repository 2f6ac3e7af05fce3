/*
 * Holds the buyer's business name, email and mobile number that Gson reads from a received RFQ
 * response.
 */
package com.sybelix.listing.datasource.network.models.rfq.receivedrfq

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class BuyerDetails(
    @Expose @SerializedName("businessName") val businessName: String,
    @Expose @SerializedName("email") val email: String,
    @Expose @SerializedName("mobile") val mobile: String
)

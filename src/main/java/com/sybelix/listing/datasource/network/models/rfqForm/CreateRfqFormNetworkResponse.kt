/*
 * Holds the server reply to creating an RFQ form, which Gson fills by reflection from the JSON
 * keys named in each SerializedName.
 */
package com.sybelix.listing.datasource.network.models.rfqForm

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class CreateRfqFormNetworkResponse(
    @Expose
    @SerializedName("data")
    val data: Data,
    @Expose
    @SerializedName("message")
    val message: String,
    @Expose
    @SerializedName("status")
    val status: String,
    @Expose
    @SerializedName("statusCode")
    val statusCode: Int
)

/*
 * Gson envelope for a received-quotes reply, pairing status, message and statusCode with the list
 * of ReceivedQuoteModelData rows.
 */
package com.sybelix.listing.datasource.network.models.quotes

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ReceivedQuoteModelDetail(
    @Expose
    @SerializedName("status")
    var status: String? = null,
    @Expose
    @SerializedName("message")
    var message: String? = null,
    @Expose
    @SerializedName("statusCode")
    var statusCode: Int? = null,
    @Expose
    @SerializedName("data")
    var data: ArrayList<ReceivedQuoteModelData> = arrayListOf()
)

/*
 * Gson envelope for a sent-quotes reply, the same shape as the received one except that each data
 * element is a Data1.
 */
package com.sybelix.listing.datasource.network.models.quotes

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, giving a no-arg constructor, so an absent "data" key leaves the
 * empty list and not null.
 */
@Keep
data class SentQuoteModelDetail(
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
    var data: ArrayList<Data1> = arrayListOf()
)

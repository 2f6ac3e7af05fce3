/*
 * Holds the RfqDetails of a quote as raw JSON strings, so times, price and quantity need parsing
 * before any use.
 */
package com.sybelix.listing.datasource.network.models.sellerNegotiationForm

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Key ID maps to the property iD through SerializedName; it is a separate value from rfqId.
 */
@Keep
data class RfqDetails (
    @SerializedName("createdAt")
    @Expose
    val createdAt: String,
    @SerializedName("deliveryTime")
    @Expose
    val deliveryTime: String,
    @SerializedName("ID")
    @Expose
    val iD: String,
    @SerializedName("rfqId")
    @Expose
    val rfqId: String,
    @SerializedName("rfqPrice")
    @Expose
    val rfqPrice: String,
    @SerializedName("rfqQuantity")
    @Expose
    val rfqQuantity: String,
    @SerializedName("status")
    @Expose
    val status: String
)

/*
 * Gson models for the bulletin board's quote page: an envelope with message and status around a
 * list of Data entries. Each entry's fields are renamed from the server keys, so the Kotlin names
 * date and expectedQuantity differ from the JSON keys createdAt and requiredQuantity.
 */
package com.sybelix.listing.datasource.network.models.bulletinboard

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Quotes page of the bulletin board; the same wrapper as the RFQ board, each entry with a delivery time. */
@Keep
data class QuotesBulletinBoardNetworkResponse(
    @Expose @SerializedName("data")
    val data: List<Data>,
    @Expose @SerializedName("message")
    val message: String,
    @Expose @SerializedName("status")
    val status: String,
    @Expose @SerializedName("statusCode")
    val statusCode: Int
) {
    /**
     * Only id is declared non-null. Gson fills fields by reflection and skips Kotlin's null
     * checks, so an absent _id still arrives as null. Every other field is nullable, so a row must
     * cope with missing values.
     */
    @Keep
    data class Data(
        @Expose @SerializedName("createdAt")
        val date: String?,
        @Expose @SerializedName("deliveryTime")
        val deliveryTime: String?,
        @Expose @SerializedName("expectedPrice")
        val expectedPrice: String?,
        @Expose @SerializedName("requiredQuantity")
        val expectedQuantity: String?,
        @Expose @SerializedName("_id")
        val id: String,
        @Expose @SerializedName("location")
        val location: String?,
        @Expose @SerializedName("productName")
        val productName: String?
    )
}

/*
 * Maps a JSON reply made of a status envelope and a list of posted entries. Gson fills each
 * property from the key given in its @SerializedName.
 */
package com.sybelix.listing.datasource.network.models.bulletinboard

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class RFQBulletinBoardNetworkResponse(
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
     * Only id is non-null here. The keys createdAt, requiredQuantity and _id land in date,
     * expectedQuantity and id. Price and quantity stay strings exactly as sent.
     */
    @Keep
    data class Data(
        @Expose @SerializedName("createdAt")
        val date: String?,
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

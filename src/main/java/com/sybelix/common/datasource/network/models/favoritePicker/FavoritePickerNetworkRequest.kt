/*
 * Gson models for the favourite-picker reply: the envelope carries status, message and statusCode
 * beside "data", a list with one entry per commodity that may be picked.
 */
package com.sybelix.common.datasource.network.models.favoritePicker

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Reply of commodity/commodities/expect_favorite: the commodities the user may pick as favourites. */
@Keep
data class FavoritePickerNetworkRequest(
    @Expose
    @SerializedName("data") val data: List<DataFavoritePicker>,
    @Expose
    @SerializedName("message") val message: String,
    @Expose
    @SerializedName("status") val status: String,
    @Expose
    @SerializedName("statusCode") val statusCode: Int
)

@Keep
data class DataFavoritePicker(
    @Expose
    @SerializedName("_id") val id: String,
    @Expose
    @SerializedName("description") val description: String,
    @Expose
    @SerializedName("image") val image: String,
    @Expose
    @SerializedName("isActive") val isActive: Boolean,
    @Expose
    @SerializedName("isDeleted") val isDeleted: Boolean,
    @Expose
    @SerializedName("name") val name: String
)

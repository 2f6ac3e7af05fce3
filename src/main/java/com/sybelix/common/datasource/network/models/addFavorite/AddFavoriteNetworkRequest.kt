/*
 * Request body that Gson writes as one favoriteCommodities array of strings; an empty list goes
 * out as [].
 */
package com.sybelix.common.datasource.network.models.addFavorite

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class AddFavoriteNetworkRequest(
    @SerializedName("favoriteCommodities")
    @Expose
    val favoriteCommodities: List<String>
)

/*
 * Request body that Gson writes as a JSON object with one commodityId string.
 */
package com.sybelix.common.datasource.network.models.addFavorite

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class DeleteFavoriteNetworkRequest(
    @SerializedName("commodityId")
    @Expose
    val commodityId: String
)

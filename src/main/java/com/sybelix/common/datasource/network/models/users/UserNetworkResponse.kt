/*
 * Response model that Gson fills from JSON, nesting a UserUpdateData under "data" beside the
 * top-level message, status and statusCode keys.
 */
package com.sybelix.common.datasource.network.models.users

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class UserNetworkResponse(
    @Expose
    @SerializedName("data")
    val data: UserUpdateData,
    @Expose
    @SerializedName("message")
    val message: String,
    @Expose
    @SerializedName("status")
    val status: String,
    @Expose
    @SerializedName("statusCode")
    val statusCode: Int,
)

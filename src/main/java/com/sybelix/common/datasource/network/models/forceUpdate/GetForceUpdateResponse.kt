/*
 * Gson models for the force-update check: a status, message and statusCode envelope, with the
 * answer inside data.
 */
package com.sybelix.common.datasource.network.models.forceUpdate

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Reply of auth/force_update: whether the running version must be updated. */
@Keep
data class GetForceUpdateResponse(
    @Expose
    @SerializedName("status") val status: String,
    @Expose
    @SerializedName("message") val message: String,
    @Expose
    @SerializedName("statusCode") val statusCode: Int,
    @Expose
    @SerializedName("data") val data: ForceUpdateNetworkData
)

/**
 * A Kotlin non-null Boolean is a primitive field, so if the key is absent Gson leaves it false.
 */
@Keep
data class ForceUpdateNetworkData(
    @Expose
    @SerializedName("isRequiredForceUpdate") val isRequiredForceUpdate: Boolean
)

/*
 * Carries the body sent when asking for managers: a business id, a role and a list of business
 * unit ids.
 */
package com.sybelix.common.datasource.network.models.getManagers

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * businessUnitId is an ArrayList that Gson writes as a JSON array under that singular key.
 */
@Keep
data class GetManagersNetworkRequest(
    @Expose
    @SerializedName("businessId")
    val businessId: String,
    @Expose
    @SerializedName("role")
    val role: String,
    @Expose
    @SerializedName("businessUnitId")
    val businessUnitId: ArrayList<String>
)

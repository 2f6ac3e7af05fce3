/*
 * Request body holding a single isActive flag, which Gson writes as {"isActive": true} or
 * {"isActive": false}.
 */
package com.sybelix.qc.datasource.network.models.businessUnitDetails.request

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class UpdateUnitStatusNetworkRequest(
    @Expose
    @SerializedName("isActive")
    val isActive: Boolean,
)

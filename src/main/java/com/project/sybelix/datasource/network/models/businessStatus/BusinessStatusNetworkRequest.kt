/*
 * Holds the single isActive flag, which Gson writes as the JSON body of a business status request.
 */
package com.project.sybelix.datasource.network.models.businessStatus

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class BusinessStatusNetworkRequest(
    @Expose
    @SerializedName("isActive")
    val isActive: Boolean
)

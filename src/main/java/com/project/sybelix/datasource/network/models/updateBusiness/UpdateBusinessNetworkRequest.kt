/*
 * Describes the JSON body for a business profile update. Gson writes each property under the key
 * given in its @SerializedName, and address goes out as a nested object.
 */
package com.project.sybelix.datasource.network.models.updateBusiness

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class UpdateBusinessNetworkRequest(
    @SerializedName("logo")
    @Expose
    val logo: String,
    @SerializedName("GSTIN")
    @Expose
    val GSTIN: String,
    @SerializedName("leagalName")
    @Expose
    val leagalName: String,
    @SerializedName("displayName")
    @Expose
    val displayName: String,
    @SerializedName("dateOfIncorporation")
    @Expose
    val dateOfIncorporation: Int,
    @SerializedName("description")
    @Expose
    val description: String,
    @SerializedName("address")
    @Expose
    val address: UpdateAddressRequest,
    @SerializedName("mobile")
    @Expose
    val mobile: String
)

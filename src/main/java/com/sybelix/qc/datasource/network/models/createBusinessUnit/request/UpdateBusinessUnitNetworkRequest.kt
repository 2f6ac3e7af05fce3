/*
 * The JSON body for updating a business unit. It matches the create request but has no businessId
 * key, and it uses the same Address and Location types.
 */
package com.sybelix.qc.datasource.network.models.createBusinessUnit.request

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class UpdateBusinessUnitNetworkRequest(
    @Expose
    @SerializedName("address")
    val address: Address,
    @Expose
    @SerializedName("businessUnitCode")
    val businessUnitCode: String,
    @Expose
    @SerializedName("location")
    val location: List<Location>,
    @Expose
    @SerializedName("name")
    val name: String
)

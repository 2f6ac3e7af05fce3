/*
 * The JSON body for creating a business unit. Gson writes name, businessUnitCode, businessId,
 * address and location under the keys given.
 */
package com.sybelix.qc.datasource.network.models.createBusinessUnit.request

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every top-level field here is non-null. Only the fields inside the nested Address may be absent.
 */
@Keep
data class CreateBusinessUnitNetworkRequest(
    @Expose
    @SerializedName("address")
    val address: Address,
    @Expose
    @SerializedName("businessId")
    val businessId: String,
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

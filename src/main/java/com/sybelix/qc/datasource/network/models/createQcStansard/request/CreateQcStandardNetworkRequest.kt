/*
 * Describes the JSON body sent to create a QC standard: the business, commodity variant and user
 * ids, a name and description, and a list of Specification entries that Gson writes as a nested
 * array under "specification".
 */
package com.sybelix.qc.datasource.network.models.createQcStansard.request

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class CreateQcStandardNetworkRequest(
    @Expose
    @SerializedName("businessId")
    val businessId: String,
    @Expose
    @SerializedName("commodityVariantId")
    val commodityVariantId: String,
    @Expose
    @SerializedName("createdBy")
    val createdBy: String,
    @Expose
    @SerializedName("description")
    val description: String,
    @Expose
    @SerializedName("name")
    val name: String,
    @Expose
    @SerializedName("specification")
    val specification: List<Specification>,
    @Expose
    @SerializedName("userId")
    val userId: String
)

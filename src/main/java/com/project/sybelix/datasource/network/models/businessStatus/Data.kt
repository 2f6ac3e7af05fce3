/*
 * Describes one business record returned inside a status response. Gson fills each field from the
 * JSON key named in its SerializedName, and the address reuses the Addres type from the
 * businessDetails models.
 */
package com.project.sybelix.datasource.network.models.businessStatus

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.project.sybelix.datasource.network.models.businessDetails.Addres

/**
 * Only gSTIN and leagalName are nullable. The keys _id and __v map to id and v, and
 * dateOfIncorporation is read as a Long number while createdAt and updatedAt stay strings.
 */
@Keep
data class Data(
    @Expose
    @SerializedName("address")
    val address: Addres,
    @Expose
    @SerializedName("businessType")
    val businessType: List<String>,
    @Expose
    @SerializedName("createdAt")
    val createdAt: String,
    @Expose
    @SerializedName("createdBy")
    val createdBy: String,
    @Expose
    @SerializedName("dateOfIncorporation")
    val dateOfIncorporation: Long,
    @Expose
    @SerializedName("description")
    val description: String,
    @Expose
    @SerializedName("GSTIN")
    val gSTIN: String?,
    @Expose
    @SerializedName("_id")
    val id: String,
    @Expose
    @SerializedName("isActive")
    val isActive: Boolean,
    @Expose
    @SerializedName("isDeleted")
    val isDeleted: Boolean,
    @Expose
    @SerializedName("leagalName")
    val leagalName: String?,
    @Expose
    @SerializedName("displayName")
    val displayName: String,
    @Expose
    @SerializedName("logo")
    val logo: String,
    @Expose
    @SerializedName("updatedAt")
    val updatedAt: String,
    @Expose
    @SerializedName("__v")
    val v: Int
)

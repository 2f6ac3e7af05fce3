/*
 * Holds a business returned by the server, filled by Gson from JSON. Each property takes its JSON
 * key from @SerializedName, so Id reads "_id" and _v reads "__v".
 */
package com.project.sybelix.datasource.network.models.createBusiness

import androidx.annotation.Keep

import com.sybelix.common.datasource.network.models.myBusinesses.Addres

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only logo, GSTIN and leagalName are nullable, but Gson sets fields by reflection, so a key
 * missing from the JSON can still leave a non-null property such as displayName null at runtime.
 */
@Keep
data class NewBusinessData(
    @Expose
    @SerializedName("logo")
    val logo: String?,
    @Expose
    @SerializedName("businessType")
    val businessType: List<String>,
    @Expose
    @SerializedName("GSTIN")
    val GSTIN: String?,
    @Expose
    @SerializedName("leagalName")
    val leagalName: String?,
    @Expose
    @SerializedName("displayName")
    val displayName: String,
    @Expose
    @SerializedName("description")
    val description: String,
    @Expose
    @SerializedName("dateOfIncorporation")
    val dateOfIncorporation: Int,
    @Expose
    @SerializedName("isActive")
    val isActive: Boolean,
    @Expose
    @SerializedName("isDeleted")
    val isDeleted: Boolean,
    @Expose
    @SerializedName("createdBy")
    val createdBy: String,
    @Expose
    @SerializedName("_id")
    val Id: String,
    @Expose
    @SerializedName("createdAt")
    val createdAt: String,
    @Expose
    @SerializedName("updatedAt")
    val updatedAt: String,
    @Expose
    @SerializedName("__v")
    val _v: Int,
    @Expose
    @SerializedName("address")
    val address: Addres
)

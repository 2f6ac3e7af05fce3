/*
 * Describes a business record as Gson reads it from JSON. Each property is bound to its JSON key
 * through SerializedName, and the nested address is parsed into UpdateAddress. Expose only has an
 * effect when the Gson instance is built to exclude fields that lack it.
 */
package com.project.sybelix.datasource.network.models.updateBusiness

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from removing or renaming the class and its fields, which Gson fills by
 * reflection. Because Gson sets fields directly, the non-null types are not checked during
 * parsing, so a missing key can still leave null behind.
 */
@Keep
data class Data(
    @SerializedName("_id")
    @Expose
    val Id: String,

    @SerializedName("logo")
    @Expose
    val logo: String,

    @SerializedName("businessType")
    @Expose
    val businessType: ArrayList<String>,

    @SerializedName("GSTIN")
    @Expose
    val GSTIN: String,

    @SerializedName("leagalName")
    @Expose
    val leagalName: String,

    @SerializedName("displayName")
    @Expose
    val displayName: String,

    @SerializedName("description")
    @Expose
    val description: String,

    @SerializedName("dateOfIncorporation")
    @Expose
    val dateOfIncorporation: Int,

    @SerializedName("address")
    @Expose
    val address: UpdateAddress,

    @SerializedName("isActive")
    @Expose
    val isActive: Boolean,

    @SerializedName("isDeleted")
    @Expose
    val isDeleted: Boolean,

    @SerializedName("createdBy")
    @Expose
    val createdBy: String,

    @SerializedName("createdAt")
    @Expose
    val createdAt: String,

    @SerializedName("updatedAt")
    @Expose
    val updatedAt: String,

    @SerializedName("__v")
    @Expose
    val _v: Int
)

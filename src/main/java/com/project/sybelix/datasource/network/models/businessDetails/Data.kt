/*
 * Business details payload that Gson fills from the reply JSON, holding the nested Addres, a list
 * of business types, creator and timestamps, active and deleted flags, and counts of quality
 * reports, listed businesses and team members.
 */
package com.project.sybelix.datasource.network.models.businessDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * SerializedName keeps the JSON keys as sent, so "_id" becomes id, "__v" becomes v, "GSTIN"
 * becomes gSTIN and "leagalName" keeps its spelling; dateOfIncorporation is read as a Long number
 * while createdAt and updatedAt stay strings, and only gSTIN and leagalName are nullable.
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
    val v: Int,
    @Expose
    @SerializedName("qualityReportCount")
    val qualityReportCount: Int,
    @Expose
    @SerializedName("listedBusinessCount")
    val listedBusinessCount: Int,
    @Expose
    @SerializedName("teamMemberCount")
    val teamMemberCount: Int
)

package com.project.sybelix.datasource.network.models.businessDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * JSON keys must match the server exactly, including leagalName, GSTIN, _id and __v. Only gSTIN
 * and leagalName may be null. dateOfIncorporation is a Long, while createdAt and updatedAt are
 * strings.
 */
@Keep
data class Data(
    @a
    @c("address")
    val address: Addres,
    @a
    @c("businessType")
    val businessType: List<String>,
    @a
    @c("createdAt")
    val createdAt: String,
    @a
    @c("createdBy")
    val createdBy: String,
    @a
    @c("dateOfIncorporation")
    val dateOfIncorporation: Long,
    @a
    @c("description")
    val description: String,
    @a
    @c("GSTIN")
    val gSTIN: String?,
    @a
    @c("_id")
    val id: String,
    @a
    @c("isActive")
    val isActive: Boolean,
    @a
    @c("isDeleted")
    val isDeleted: Boolean,
    @a
    @c("leagalName")
    val leagalName: String?,
    @a
    @c("displayName")
    val displayName: String,
    @a
    @c("logo")
    val logo: String,
    @a
    @c("updatedAt")
    val updatedAt: String,
    @a
    @c("__v")
    val v: Int,
    @a
    @c("qualityReportCount")
    val qualityReportCount: Int,
    @a
    @c("listedBusinessCount")
    val listedBusinessCount: Int,
    @a
    @c("teamMemberCount")
    val teamMemberCount: Int
)

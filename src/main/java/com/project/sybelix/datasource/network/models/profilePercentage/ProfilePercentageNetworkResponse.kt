package com.project.sybelix.datasource.network.models.profilePercentage

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Envelope of user/profile-percentage; the completion summary sits in data.
 */
@Keep
data class ProfilePercentageNetworkResponse(
    @Expose
    @SerializedName("data")
    val data: ProfilePercentageNetworkData,
    @Expose
    @SerializedName("message")
    val message: String,
    @Expose
    @SerializedName("status")
    val status: String,
    @Expose
    @SerializedName("statusCode")
    val statusCode: Int
)

/**
 * Profile completion as the server sends it: the overall percentage, the businesses not yet
 * verified and one flag per filled section.
 */
@Keep
data class ProfilePercentageNetworkData(
    @Expose
    @SerializedName("completionPercentage")
    val completionPercentage: Int,
    @Expose
    @SerializedName("notVerifiedBusinesses")
    val notVerifiedBusinesses: List<String>,
    @Expose
    @SerializedName("userFullName")
    val userFullName: Boolean,
    @Expose
    @SerializedName("userAddress")
    val userAddress: Boolean,
    @Expose
    @SerializedName("businessDetails")
    val businessDetails: Boolean,
    @Expose
    @SerializedName("bankDetails")
    val bankDetails: Boolean,
    @Expose
    @SerializedName("gstin")
    val gstin: Boolean
)

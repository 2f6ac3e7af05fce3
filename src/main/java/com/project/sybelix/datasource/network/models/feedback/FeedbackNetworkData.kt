/*
 * One feedback entry as Gson reads it from JSON, with "_id" mapped to id.
 */
package com.project.sybelix.datasource.network.models.feedback

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * ratings arrives as a String, so any numeric use needs parsing first, while attachment, userName
 * and userProfile are nullable and accept a null or missing key.
 */
@Keep
data class FeedbackNetworkData(
    @Expose
    @SerializedName("_id")
    val id: String,
    @Expose
    @SerializedName("ratings")
    val ratings: String,
    @Expose
    @SerializedName("review")
    val review: String,
    @Expose
    @SerializedName("attachment")
    val attachment: String?,
    @Expose
    @SerializedName("isActive")
    val isActive: Boolean,
    @Expose
    @SerializedName("isDelete")
    val isDelete: Boolean,
    @Expose
    @SerializedName("createdAt")
    val createdAt: String,
    @Expose
    @SerializedName("userName")
    val userName: String?,
    @Expose
    @SerializedName("userProfile")
    val userProfile: String?
)

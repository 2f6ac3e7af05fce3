/*
 * Gson-readable form of one splash screen record, where each property names the JSON key it reads,
 * so _id and __v arrive as id and v.
 */
package com.project.sybelix.business.domain.model.splashscreen

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseDataNetwork(
    @Expose
    @SerializedName("_id")
    val id: String,
    @Expose
    @SerializedName("imageUrl")
    val imageUrl: String,
    @Expose
    @SerializedName("description")
    val description: String,
    @Expose
    @SerializedName("createdBy")
    val createdBy: String,
    @Expose
    @SerializedName("isActive")
    val isActive: Boolean,
    @Expose
    @SerializedName("isDeleted")
    val isDeleted: Boolean,
    @Expose
    @SerializedName("createdAt")
    val createdAt: String,
    @Expose
    @SerializedName("updatedAt")
    val updatedAt: String,
    @Expose
    @SerializedName("__v")
    val v: Int
)

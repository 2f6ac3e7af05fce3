/*
 * Gson model of a single record: id is read from the "_id" key, alongside commodityName, subject,
 * tickedId, status and updatedAt, all kept as plain strings.
 */
package com.sybelix.doctor.datasource.network.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * updatedAt is not parsed into a date here.
 */
@Keep
data class Record(
    @Expose
    @SerializedName("_id")
    val id: String,
    @Expose
    @SerializedName("commodityName")
    val commodityName: String,
    @Expose
    @SerializedName("subject")
    val subject: String,
    @Expose
    @SerializedName("tickedId")
    val tickedId: String,
    @Expose
    @SerializedName("status")
    val status: String,
    @Expose
    @SerializedName("updatedAt")
    val updatedAt: String
)

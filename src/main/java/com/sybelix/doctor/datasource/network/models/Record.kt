package com.sybelix.doctor.datasource.network.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * The JSON key "_id" maps to id, and the key spelled "tickedId" must stay spelled exactly that way
 * to bind.
 */
@Keep
data class Record(
    @a
    @c("_id")
    val id: String,
    @a
    @c("commodityName")
    val commodityName: String,
    @a
    @c("subject")
    val subject: String,
    @a
    @c("tickedId")
    val tickedId: String,
    @a
    @c("status")
    val status: String,
    @a
    @c("updatedAt")
    val updatedAt: String
)

package com.sybelix.qc.datasource.network.models.buAddClient.response

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Property id maps to the key "_id" and v maps to "__v", so the Kotlin names differ from the keys.
 * The timestamps are plain strings.
 */
@Keep
data class Data(
    @c("address")
    @a
    val address: Address,
    @c("businessunitId")
    @a
    val businessunitId: String,
    @c("createdAt")
    @a
    val createdAt: String,
    @c("_id")
    @a
    val id: String,
    @c("name")
    @a
    val name: String,
    @c("updatedAt")
    @a
    val updatedAt: String,
    @c("__v")
    @a
    val v: Int
)

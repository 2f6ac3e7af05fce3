package com.sybelix.qc.datasource.network.models.buGetClientList

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Only businessunitId and businessId are nullable; every other key is expected in each client
 * entry, and "_id" and "__v" map to id and v.
 */
@Keep
data class ClientList(
    @c("address")
    @a
    val address: Address,
    @c("businessunitId")
    @a
    val businessunitId: String?,
    @c("businessId")
    @a
    val businessId: String?,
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

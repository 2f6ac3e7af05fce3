package com.sybelix.common.datasource.network.models.businessUnitList

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Only businessUnitCode, location and v may be null. createdAt and updatedAt stay plain strings
 * and are not parsed into dates.
 */
@Keep
data class Data(
    @a
    @c("businessId")
    val businessId: String,
    @a
    @c("businessUnitCode")
    val businessUnitCode: String?,
    @a
    @c("createdAt")
    val createdAt: String,
    @a
    @c("_id")
    val id: String,
    @a
    @c("location")
    val location: List<Location>?,
    @a
    @c("name")
    val name: String,
    @a
    @c("updatedAt")
    val updatedAt: String,
    @a
    @c("__v")
    val v: Int?
)

/*
 * Holds the place a weather response refers to, decoded by Gson with each snake_case JSON key
 * mapped to a property by @SerializedName.
 */
package com.project.sybelix.business.domain.model.weather

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Local time arrives twice, as localtimeEpoch and as the localtime string, and both are stored
 * unparsed and never checked against each other.
 */
@Keep
data class Location(
    @Expose
    @SerializedName("name")
    val name: String,

    @Expose
    @SerializedName("region")
    val region: String,

    @Expose
    @SerializedName("country")
    val country: String,

    @Expose
    @SerializedName("lat")
    val lat: Double,

    @Expose
    @SerializedName("lon")
    val lon: Double,

    @Expose
    @SerializedName("tz_id")
    val tzId: String,

    @Expose
    @SerializedName("localtime_epoch")
    val localtimeEpoch: Long,

    @Expose
    @SerializedName("localtime")
    val localtime: String,
)

/*
 * Describes the weather condition nested inside Current, decoded from JSON by Gson.
 */
package com.project.sybelix.business.domain.model.weather

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class WeatherCondition(
    @Expose
    @SerializedName("text")
    val text: String,

    @Expose
    @SerializedName("icon")
    val icon: String,

    @Expose
    @SerializedName("code")
    val code: Int,
)

/*
 * Holds current weather readings that Gson decodes from JSON, where each @SerializedName maps a
 * snake_case key to a camelCase property and the nested condition object becomes a
 * WeatherCondition. Most readings come in paired units, such as tempC and tempF or windKph and
 * windMph, and each is stored as sent with no conversion between them.
 */
package com.project.sybelix.business.domain.model.weather

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Current(
    @Expose
    @SerializedName("last_updated_epoch")
    val lastUpdatedEpoch: Long,

    @Expose
    @SerializedName("last_updated")
    val lastUpdated: String,

    @Expose
    @SerializedName("temp_c")
    val tempC: Double,

    @Expose
    @SerializedName("temp_f")
    val tempF: Double,

    @Expose
    @SerializedName("is_day")
    val isDay: Int,

    @Expose
    @SerializedName("condition")
    val condition: WeatherCondition,

    @Expose
    @SerializedName("wind_mph")
    val windMph: Double,

    @Expose
    @SerializedName("wind_kph")
    val windKph: Double,

    @Expose
    @SerializedName("wind_degree")
    val windDegree: Int,

    @Expose
    @SerializedName("wind_dir")
    val windDir: String,

    @Expose
    @SerializedName("pressure_mb")
    val pressureMb: Double,

    @Expose
    @SerializedName("pressure_in")
    val pressureIn: Double,

    @Expose
    @SerializedName("precip_mm")
    val precipMm: Double,

    @Expose
    @SerializedName("precip_in")
    val precipIn: Double,

    @Expose
    @SerializedName("humidity")
    val humidity: Int,

    @Expose
    @SerializedName("cloud")
    val cloud: Int,

    @Expose
    @SerializedName("feelslike_c")
    val feelslikeC: Double,

    @Expose
    @SerializedName("feelslike_f")
    val feelslikeF: Double,

    @Expose
    @SerializedName("vis_km")
    val visKm: Double,

    @Expose
    @SerializedName("vis_miles")
    val visMiles: Double,

    @Expose
    @SerializedName("uv")
    val uv: Double,

    @Expose
    @SerializedName("gust_mph")
    val gustMph: Double,

    @Expose
    @SerializedName("gust_kph")
    val gustKph: Double,
)

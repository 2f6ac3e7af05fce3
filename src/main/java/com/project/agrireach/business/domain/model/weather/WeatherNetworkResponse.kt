/*
 * Gson fills this type from the weather API's JSON by mapping its top-level "location" and
 * "current" objects onto Location and Current. @Keep stops code shrinking from removing or
 * renaming the class that reflection needs.
 */
package com.project.agrireach.business.domain.model.weather

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.project.sybelix.business.domain.model.weather.Current
import com.project.sybelix.business.domain.model.weather.Location

@Keep

data class WeatherNetworkResponse(

	@SerializedName("location")
	@Expose
	val location: Location,

	@SerializedName("current")
	@Expose
	val current: Current
)

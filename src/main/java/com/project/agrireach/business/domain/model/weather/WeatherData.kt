/*
 * Holds one weather reading's display fields, each nullable so any may be absent.
 */
package com.project.agrireach.business.domain.model.weather

data class WeatherData(
    val iconUrl: String?,
    val condition: String?,
    val location: String?,
    val temperatureC: Double?,
    val date: String?
)

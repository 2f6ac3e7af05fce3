/*
 * Reduces a weather response to WeatherData. The icon URL and condition text come from
 * current.condition, the temperature from current.tempC, and the place name and local time from
 * location.
 */
package com.project.sybelix.datasource.network.mappers

import com.project.agrireach.business.domain.model.weather.WeatherData
import com.project.agrireach.business.domain.model.weather.WeatherNetworkResponse

class WeatherResponseNetworkMapper:
DomainMapper<WeatherNetworkResponse, WeatherData> {
    override fun mapFromEntity(entity: WeatherNetworkResponse): WeatherData {
    return WeatherData(iconUrl = entity.current.condition.icon,
        condition = entity.current.condition.text,
        location = entity.location.name,
        temperatureC = entity.current.tempC,
        date = entity.location.localtime
        )
    }

    override fun mapToEntity(domainModel: WeatherData): WeatherNetworkResponse {
        TODO("Not yet implemented")
    }
}

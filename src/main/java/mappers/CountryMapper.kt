package mappers

import com.sybelix.listing.datasource.network.models.filter.LocationName.LocationData
import location.LocationDataModel

/**
 * The listing source's city mapper: each city of the city-list reply as the id and name the
 * location pickers show; a missing id or name becomes an empty string.
 */
class CountryMapper {
    fun toCityList(cities: List<LocationData>): List<LocationDataModel> =
        cities.map { LocationDataModel(it.id ?: "", it.city ?: "") }
}

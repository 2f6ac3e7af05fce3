package mappers

import com.sybelix.listing.business.data.network.LocationDataMapping
import com.sybelix.listing.datasource.network.models.filter.LocationName.LocationData
import location.LocationDataModel

/**
 * The listing source's city mapper: each city of the city-list reply as the id and name the
 * location pickers show (the same mapping as the paged city list).
 */
class CountryMapper {
    fun toCityList(cities: List<LocationData>): List<LocationDataModel> = cities.map(LocationDataMapping()::invoke)
}

/*
 * Converts a LocationData into a LocationDataModel holding its id and city.
 */
package com.sybelix.listing.business.data.network

import com.sybelix.listing.datasource.network.models.filter.LocationName.LocationData
import location.LocationDataModel

class LocationDataMapping {

    operator fun invoke(_this_: LocationData): LocationDataModel {
        return LocationDataModel(
            _this_.id ?: "",
            _this_.city ?: ""
        )
    }
}

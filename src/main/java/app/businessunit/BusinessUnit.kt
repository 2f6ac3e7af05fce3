package app.businessunit

import app.businessunit2.LocationBUL

/**
 * One business unit of the filtered list, as the business unit mapper builds it from the network
 * entry and the business units screen lists it.
 */
data class BusinessUnit(
    val businessId: String,
    val businessUnitCode: String,
    val id: String,
    val location: List<LocationBUL>,
    val name: String,
    val isActive: Boolean
)

/*
 * Holds one business unit's id, name, code and optional location list.
 */
package app.businessunit2

data class BusinessUnitListResponse(

    val locationBUL: List<LocationBUL>?,
    val businessId: String,
    val businessUnitCode: String?,
    val id: String,
    val name: String
)

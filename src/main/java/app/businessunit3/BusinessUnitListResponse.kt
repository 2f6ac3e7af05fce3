/*
 * Holds one business unit entry as received in a list response.
 */
package app.businessunit3

data class BusinessUnitListResponse(
    val businessId: String,
    val businessUnitCode: String?,
    val id: String,
    val locationBUL: List<LocationBUL>?,
    val name: String,
)

/*
 * Request payload to create a business unit, with address, business id, code, locations and name.
 */
package app.model.request

data class CreateBusinessUnitRequest(
    val address: Address,
    val businessId: String,
    val businessunitcode: String,
    val location: List<Location>,
    val name: String
)

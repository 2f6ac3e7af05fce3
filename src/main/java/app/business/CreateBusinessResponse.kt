/*
 * Holds a business's ids, name, address and location list, all non-null.
 */
package app.business

data class CreateBusinessResponse(
    val _id: String,
    val addressBu: AddressBu,
    val businessId: String,
    val locationBu: List<LocationBu>,
    val name: String
)

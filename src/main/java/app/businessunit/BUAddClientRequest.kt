/*
 * Carries a client's name and Address with the business unit id.
 */
package app.businessunit

data class BUAddClientRequest(
    val address: Address,
    val businessunitId: String,
    val name: String
)

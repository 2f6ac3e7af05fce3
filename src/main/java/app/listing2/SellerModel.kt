/*
 * Describes a seller; of its fields, only the address may be null.
 */
package app.listing2

data class SellerModel(
    val address: String?,
    val description: String,
    val displayName: String,
    val gstFlag: Boolean,
    val id: String,
    val logo: String
)

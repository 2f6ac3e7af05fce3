/*
 * Immutable business record that embeds a full AddressDataModel as well as a separate addressShort
 * string.
 */
package app.models.business

data class BusinessDataModelData(
    val gstin: Boolean,
    val address: AddressDataModel,
    val displayName: String,
    val logo: String,
    val description: String,
    val addressShort: String,
    val Id: String,
    val isActive: Boolean
)

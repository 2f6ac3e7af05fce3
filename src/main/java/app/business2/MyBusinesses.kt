/*
 * Describes one business with its Address2; gSTIN, leagalName and logo may be null, and
 * businessType entries are untyped.
 */
package app.business2

data class MyBusinesses(
    val address: Address2,
    val businessType: List<Any?>,
    val createdAt: String,
    val createdBy: String,
    val dateOfIncorporation: String,
    val description: String,
    val gSTIN: String?,
    val id: String,
    val isActive: Boolean,
    val isDeleted: Boolean,
    val leagalName: String?,
    val displayName: String,
    val logo: String?
)

/*
 * Carries a business unit's code, id and name, all three nullable.
 */
package beltaro

data class BusinessUnitDataModel(
    val businessUnitCode: String?,
    val id: String?,
    val name: String?
)

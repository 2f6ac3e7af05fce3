/*
 * A client's id, name and ClientAddressModel address, all of them nullable.
 */
package beltaro

data class QcClientDataModel(
    val address: ClientAddressModel?,
    val id: String?,
    val name: String?
)

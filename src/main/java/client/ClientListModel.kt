/*
 * Describes one client; its business unit and business ids may be null.
 */
package client

data class ClientListModel(
    val _id: String,
    val addressClient: AddressClient,
    val businessunitId: String?,
    val businessId: String?,
    val name: String
)

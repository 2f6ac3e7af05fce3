/*
 * Pairs a list of clients with one separate default client entry.
 */
package client

data class ClientListResponse(
    val clientList: List<ClientListModel>,
    val default: ClientListModel
)

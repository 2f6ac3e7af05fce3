/*
 * Reply to adding a client to a business unit; addressBUC may be null.
 */
package businessunit

data class BUAddClientResponse(
    val _id: String,
    val addressBUC: AddressBUC?,
    val businessunitId: String,
    val name: String
)

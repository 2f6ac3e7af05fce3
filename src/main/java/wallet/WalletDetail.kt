/*
 * Describes one wallet transaction; redemptionId is the only nullable field, so every other value
 * must be supplied.
 */
package wallet

data class WalletDetail(
    val id: String,
    val amount: String,
    val transactionType: String,
    val transactionStatus: String,
    val note: String,
    val userId: String,
    val redemptionId: String?,
    val isActive: Boolean,
    val isBlocked: Boolean,
    val createdAt: String,
    val updatedAt: String,
    val version: Int
)

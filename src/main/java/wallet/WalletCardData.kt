/*
 * Wallet card state: balance and currency as text, active and blocked flags, and timestamps.
 */
package wallet

data class WalletCardData(
    val balance: String,
    val currency: String,
    val userId: String,
    val isActive: Boolean,
    val isBlocked: Boolean,
    val _id: String,
    val createdAt: String,
    val updatedAt: String,
    val __v: Int
)

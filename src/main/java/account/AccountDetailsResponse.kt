package account

/**
 * Bank account record; isVerified, isSybeLixAccount and isDefault are independent flags, and
 * every field is non-null, so a missing value fails parsing.
 */
data class AccountDetailsResponse(
    val accountHolderName: String,
    val bankName: String,
    val branch: String,
    val accountNumber: String,
    val ifsc: String,
    val location: String,
    val userId: String,
    val businessId: String,
    val isVerified: Boolean,
    val isSybeLixAccount: Boolean,
    val isDefault: Boolean,
    val id: String,
    val createdAt: String,
    val updatedAt: String
)

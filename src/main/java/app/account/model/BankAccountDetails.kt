package app.account.model

/**
 * The bank account a transfer is sent to, as the RTGS payment screen shows it (BankAccountsMapper
 * maps it from the account reply, in this order).
 */
data class BankAccountDetails(
    val accountId: String,
    val accountName: String,
    val accountNumber: String,
    val bankName: String,
    val ifscCode: String
)

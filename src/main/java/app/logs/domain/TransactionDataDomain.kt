/*
 * Holds one payment request; description, amount, reference number and mode may be null.
 */
package app.logs.domain

data class TransactionDataDomain(
    val description : String?,
    val createdAt : String,
    val amount : Double?,
    val amountSign : String,
    val transactionStatus : String,
    val referenceNumber : String?,
    val mode : String?,
)

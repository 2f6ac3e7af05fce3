/*
 * Carries one transaction record as sixteen immutable values, all strings except the Int __v, with
 * equals, hashCode and copy generated.
 */
package app.neft.transaction

/**
 * Every parameter is non-null and dates stay unparsed strings.
 */
data class NeftTransactionDataModel(
    val __v: Int,
    val _id: String,
    val businessId: String,
    val createdAt: String,
    val createdBy: String,
    val invoiceId: String,
    val paymentFor: String,
    val paymentType: String,
    val reciptUrl: String,
    val toBankAccountId: String,
    val transactionDate: String,
    val transactionObjective: String,
    val transactionReferenceNumber: String,
    val transactionStatus: String,
    val transactionType: String,
    val updatedAt: String
)

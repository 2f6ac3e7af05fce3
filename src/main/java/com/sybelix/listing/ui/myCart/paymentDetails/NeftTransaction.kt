/*
 * Holds one bank transfer record as a payment-details state, with every field, dates and IDs
 * included, kept as a plain string.
 */
package com.sybelix.listing.ui.myCart.paymentDetails

data class NeftTransaction(
    val invoiceId: String,
    val paymentType: String,
    val transactionDate: String,
    val paymentFor: String,
    val transactionReferenceNumber: String,
    val receiptUrl: String,
    val toBankAccountId: String
): PaymentDetailsState() {
    /**
     * Logs under the label GetNeftTransaction and the key reciptUrl, so search logs by those exact
     * strings.
     */
    override fun toString(): String =
        "GetNeftTransaction(invoiceId=$invoiceId, paymentType=$paymentType, transactionDate=$transactionDate" +
            ", paymentFor=$paymentFor, transactionReferenceNumber=$transactionReferenceNumber" +
            ", reciptUrl=$receiptUrl, toBankAccountId=$toBankAccountId)"
}

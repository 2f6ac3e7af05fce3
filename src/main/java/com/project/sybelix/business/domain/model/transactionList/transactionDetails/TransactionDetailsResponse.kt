/*
 * Carries a list of transaction detail records; with no SerializedName annotations, each property
 * name, such as payemntId or gSTAmount, is itself the JSON key matched.
 */
package com.project.sybelix.business.domain.model.transactionList.transactionDetails

data class TransactionDetailsResponse(
    val data: List<Data>
) {
    /**
     * couponDiscount is the only nullable field here.
     */
    data class Data(
        val gSTAmount: Double,
        val _id: String,
        val amount: Double,
        val couponDiscount: String?,
        val dateCreated: String,
        val payemntId: String,
        val product: String,
        val transactionUniqueId: String,
        val type: String,
        val invoiceId: String,
        val GSTPercentage: Double,
        val grandTotal: Double
    )
}

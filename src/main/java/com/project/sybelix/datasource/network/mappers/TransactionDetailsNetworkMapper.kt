/*
 * Turns a transaction details network response into its domain form by mapping each element of
 * entity.data through mapData and wrapping the resulting list.
 */
package com.project.sybelix.datasource.network.mappers

import com.project.sybelix.business.domain.model.transactionList.transactionDetails.TransactionDetailsResponse
import com.project.sybelix.datasource.network.models.transaction.tansactionDetails.TransactionDetailsNetworkResponse

class TransactionDetailsNetworkMapper:
    DomainMapper<TransactionDetailsNetworkResponse,TransactionDetailsResponse> {
    override fun mapFromEntity(entity: TransactionDetailsNetworkResponse): TransactionDetailsResponse {
        // The order of the elements is kept, and an empty data list yields a response with an
        // empty list.
        return TransactionDetailsResponse(entity.data.map { mapData(it) })
    }

    override fun mapToEntity(domainModel: TransactionDetailsResponse): TransactionDetailsNetworkResponse {
        TODO("Not yet implemented")
    }
    /**
     * Copies each field of a nested Data item under the same name except id, which becomes _id.
     * payemntId keeps its spelling on both sides, and the GST, discount and total figures are
     * passed through without being recalculated.
     */
    private fun mapData(data: TransactionDetailsNetworkResponse.Data): TransactionDetailsResponse.Data{
        return TransactionDetailsResponse.Data(
            gSTAmount = data.gSTAmount,
            _id = data.id,
            amount = data.amount,
            couponDiscount = data.couponDiscount,
            dateCreated = data.dateCreated,
            payemntId = data.payemntId,
            product = data.product,
            transactionUniqueId = data.transactionUniqueId,
            type = data.type,
            invoiceId = data.invoiceId,
            GSTPercentage = data.GSTPercentage,
            grandTotal = data.grandTotal
        )
    }
}

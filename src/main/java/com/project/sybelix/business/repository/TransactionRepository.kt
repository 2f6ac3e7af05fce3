/*
 * Wraps TransactionNetworkDataSource so callers get invoices, transaction details and filtered
 * transaction lists as cold flows that relay every emitted value unchanged. Calling these suspend
 * functions only builds the flow; the data source is called when the returned flow is collected.
 */
package com.project.sybelix.business.repository

import com.project.sybelix.business.data.network.transaction.TransactionNetworkDataSource
import kotlinx.coroutines.flow.flow

class TransactionRepository(
    private val transactionNetworkDataSource: TransactionNetworkDataSource
) {

    suspend fun getInvoice(
        invoiceId: String,
        token: String
    ) = flow {
        transactionNetworkDataSource.getInvoice(
            invoiceId = invoiceId,
            token = token
        ).collect {
            emit(it)
        }
    }


    suspend fun getTransactionsDetails(
        transactionId: String,
        token: String
    ) = flow {
        transactionNetworkDataSource.getTransactionsDetails(
            transactionId = transactionId,
            token = token
        ).collect {
            emit(it)
        }
    }

    /**
     * Every filter is nullable and passed through as is, with no defaults or validation here, so
     * what a null filter means is decided by the data source.
     */
    suspend fun getTransactionsList(
        transactionId: String?,
        product: String?,
        amount: Int?,
        startDate: String?,
        endDate: String?,
        token: String
    ) = flow {
        transactionNetworkDataSource.getTransactionsList(
            transactionId = transactionId,
            product = product,
            amount = amount,
            startDate = startDate,
            endDate = endDate,
            token = token ,
        ).collect(){
            emit(it)
        }
    }


}

package com.project.sybelix.business.data.network.transaction

import kotlinx.coroutines.flow.Flow

interface TransactionNetworkDataSource {

    /**
     * amount is the only nullable filter; the string filters are always passed through as given.
     */
    suspend fun getTransactionsList(
        transactionId: String,
        product: String,
        amount: Int?,
        startDate: String,
        endDate: String,
        token : String
    ): Flow<DataState<TransactionList>>

    suspend fun  getInvoice(
        invoiceId: String,
        token: String
    ): Flow<DataState<String>>

    suspend fun  getTransactionsDetails(
        transactionId: String,
        token: String
    ): Flow<DataState<TransactionDetails>>


}

/*
 * Declares the transaction network contract: a paged stream of TransactionPlan items narrowed by
 * optional filters, plus DataState streams for one invoice and one transaction's details, each
 * needing a token.
 */
package com.project.sybelix.business.data.network.transaction

import androidx.paging.PagingData
import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.business.domain.model.transactionList.TransactionPlan
import com.project.sybelix.business.domain.model.transactionList.transactionDetails.InvoiceResponse
import com.project.sybelix.business.domain.model.transactionList.transactionDetails.TransactionDetailsResponse
import kotlinx.coroutines.flow.Flow

interface TransactionNetworkDataSource {

    /**
     * Each filter is nullable, and nothing here says how a null filter is treated.
     */
    suspend fun getTransactionsList(
        transactionId: String?,
        product: String?,
        amount: Int?,
        startDate: String?,
        endDate: String?,
        token : String
    ): Flow<PagingData<TransactionPlan>>

    suspend fun  getInvoice(
        invoiceId: String,
        token: String
    ): Flow<DataState<InvoiceResponse>>

    suspend fun  getTransactionsDetails(
        transactionId: String,
        token: String
    ): Flow<DataState<TransactionDetailsResponse>>


}

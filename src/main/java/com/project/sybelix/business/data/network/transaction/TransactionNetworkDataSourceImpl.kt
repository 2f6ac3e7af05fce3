/*
 * Implements the transaction data source by wrapping each AgriRetrofitService stream in a new cold
 * flow and collecting it with a helper object that receives this flow's collector. The list and
 * details helpers also get this instance, so they can reach the mappers held in its constructor
 * fields. Nothing is requested until a caller collects the returned flow, and each collection
 * repeats the request.
 */
package com.project.sybelix.business.data.network.transaction

import com.project.sybelix.datasource.network.AgriRetrofitService
import com.project.sybelix.datasource.network.mappers.TransactionDetailsNetworkMapper
import com.project.sybelix.datasource.network.mappers.TransactionNetworkMapper
import androidx.paging.PagingData
import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.business.domain.model.transactionList.TransactionPlan
import com.project.sybelix.business.domain.model.transactionList.transactionDetails.InvoiceResponse
import com.project.sybelix.business.domain.model.transactionList.transactionDetails.TransactionDetailsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TransactionNetworkDataSourceImpl (
    private val agriRetrofitService: AgriRetrofitService,
    val transactionNetworkMapper: TransactionNetworkMapper,
    @JvmField val transactionDetailsNetworkMapper: TransactionDetailsNetworkMapper
) : TransactionNetworkDataSource {

    /**
     * The token is passed ahead of the invoice id here, the reverse of the order used for the
     * details call below.
     */
    override suspend fun getInvoice(invoiceId: String, token: String) :Flow<DataState<InvoiceResponse>> = flow {
       agriRetrofitService.getInvoice(token, invoiceId)
           .collect(
               TransactionStateForwarder(this)
           )
    }

     override suspend fun getTransactionsList(
         transactionId: String?,
         product: String?,
         amount: Int?,
         startDate: String?,
         endDate: String?,
         token: String
     ) :Flow<PagingData<TransactionPlan>>  = flow {

         // Every filter, nulls included, goes to the service unchanged; inside flow, this is the
         // flow collector, so the outer instance must be named with
         // this@TransactionNetworkDataSourceImpl.
         agriRetrofitService.getTransactionsList(
             transactionId,
             product,
             amount,
             startDate,
             endDate,
             token
         ).collect(
             TransactionPagingMapper(this, this@TransactionNetworkDataSourceImpl)
         )
     }

    override suspend fun getTransactionsDetails(
        transactionId: String,
        token: String
    ):Flow<DataState<TransactionDetailsResponse>> = flow {
        agriRetrofitService.getTransactionsDetails(transactionId, token )
            .collect(
                TransactionDetailsStateMapper(this, this@TransactionNetworkDataSourceImpl)
            )
    }
}

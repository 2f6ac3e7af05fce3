/*
 * Implements the payment data source. It turns domain requests into network request models, calls
 * the Retrofit service, and relays the service's ViewState flow through a collector that reshapes
 * each result. Each method returns a cold flow, so nothing is built or sent until it is collected.
 * Order-id results pass through OrderIdFlowMapper, transaction results through
 * TransactionIdFlowMapper, and wallet results through FilteringFlowCollector.
 */
package com.sybelix.common.business.data.network.razorpayPayment

import app.listing.mapper.ListingMapper
import app.payment.model.CreateTransactionRequest
import app.payment.model.getOrderIdRequest as GetOrderIdRequest
import app.result.ResultError
import app.result.ViewState
import com.sybelix.common.business.data.network.commodities.FilteringFlowCollector
import com.sybelix.common.datasource.network.CommonRetrofitService
import com.sybelix.common.datasource.network.models.razorpayPayment.CreateTransactionNetworkRequest
import com.sybelix.common.datasource.network.models.razorpayPayment.GetOrderIdNetworkRequest
import com.sybelix.common.datasource.network.models.wallet.WalletSubscribeRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RazorPayGetOrderIdDataSourceImpl(
    private val retrofitService: CommonRetrofitService,
    val orderMapper: ListingMapper,

    ) : RazorPayGetOrderIdDataSource {

     /**
      * Request fields are copied one to one from the domain request into the network request.
      */
     override fun getOrderId(accessToken: String, request: GetOrderIdRequest): Flow<ViewState> = flow {
       val networkOrderIdRequest= GetOrderIdNetworkRequest(
           amount = request.amount,
           currency = request.currency,
           transactionType = request.transactionType,
           invoiceId = request.invoiceId,
           bankAccountId  = request.bankAccountId)

        val  orderIdData =retrofitService.getOrderId(accessToken, networkOrderIdRequest )
        // The flow's own collector is passed as downstream, so the mapper's emissions become this
        // flow's emissions. Collection suspends until the service flow completes.
        orderIdData.collect(OrderIdFlowMapper(this, this@RazorPayGetOrderIdDataSourceImpl))

    }

     override fun getTransactionId(accessToken: String, request: CreateTransactionRequest): Flow<ViewState> = flow {
        val transactionNetworkRequest= CreateTransactionNetworkRequest(
            orderId = request.orderId,
             razorpayPaymentId = request.razorpayPaymentId,
             razorpayOrderId = request.razorpayOrderId,
             razorpaySignature = request.razorpaySignature,
             type = request.type,
             description = request.description,
             transactionStatus = request.transactionStatus,
             transactionAmount = request.transactionAmount,
             transactionType = request.transactionType,
             paymentType = request.paymentType,
             transactionObjective = request.transactionObjective,
             invoiceId = request.invoiceId,
             bankAccountId = request.bankAccountId
        )

        val  orderIdData =retrofitService.razorPayCreateTransaction(accessToken, transactionNetworkRequest )
        // Any success is collapsed to ResultSuccess(true), so callers receive no transaction
        // details, only the outcome.
        orderIdData.collect(TransactionIdFlowMapper(this))

    }

     override fun subscribeToWallet(amount: String , authToken :String): Flow<ViewState> = flow {

         // A non-integer amount such as "12.5" emits one ResultError and ends the flow without
         // calling the service. An amount of "250" becomes 250 and is sent.
         val amountAsInt = try {
             amount.toInt()
         } catch (e: NumberFormatException) {
             emit(ResultError(Exception("Invalid amount: $amount")))
             return@flow
         }

         val walletSubscribeRequest = WalletSubscribeRequest(amountAsInt)

         // Unlike the other two methods, wallet results are forwarded through
         // FilteringFlowCollector rather than a mapper from this package.
         retrofitService.subscribeToWallet(authToken, walletSubscribeRequest).collect(
             FilteringFlowCollector(this, 3)
         )
    }
}

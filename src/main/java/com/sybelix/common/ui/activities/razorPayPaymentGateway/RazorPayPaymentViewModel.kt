/*
 * Builds payment requests from UI input, wraps each one in a PaymentEvent and runs it against
 * RazorPayPaymentRepository with the stored auth token. Each public method hands its event to
 * setStateEvent, which reads the token on the IO dispatcher and then collects the repository flow.
 * Order-id results go to orderIdState and transaction results go to transactionState. Wallet
 * subscription results are not published anywhere.
 */
package com.sybelix.common.ui.activities.razorPayPaymentGateway

import com.sybelix.common.ui.activities.razorPayPaymentGateway.subscribeToWallet as SubscribeToWallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.payment.model.CreateTransactionRequest
import app.payment.model.getOrderIdRequest as GetOrderIdRequest
import app.result.ViewState

import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.business.repository.RazorPayPaymentRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class RazorPayPaymentViewModel (
    private val paymentRepository: RazorPayPaymentRepository,
    val basePreferencesManager: DataStoreTag
) : ViewModel() {

    /**
     * Holds the last request built; each one is assigned just before its event is dispatched.
     */
    private lateinit var createTransactionRequest: CreateTransactionRequest
    private lateinit var orderIdRequest: GetOrderIdRequest

    private val _mutableOrderIdState = MutableLiveData<ViewState>()
    val orderIdState: LiveData<ViewState> = _mutableOrderIdState

    private val mutableTransactionState = MutableLiveData<ViewState>()
    val transactionState: LiveData<ViewState> = mutableTransactionState

    /**
     * Combines the gateway's payment, order and signature ids with the caller's fields into one
     * request; invoiceId and bankAccountId may be null and are passed on unchanged.
     */
    fun createTransactionRequestdata(
        orderId: String,
        razorpayPaymentId: String,
        razorpayOrderId: String,
        razorpaySignature: String,
        type: String,
        description: String,
        transactionStatus: String,
        transactionAmount: Double,
        invoiceId: String?,
        bankAccountId: String?
    ) {
        viewModelScope.launch {
            // Transaction type, payment type and objective are fixed for these payments
            createTransactionRequest = CreateTransactionRequest(
                orderId,
                razorpayPaymentId,
                razorpayOrderId,
                razorpaySignature,
                type,
                description,
                transactionStatus,
                transactionAmount,
                "CREDIT",
                "NEFT",
                "Payment",
                invoiceId,
                bankAccountId
            )
            setStateEvent(Event = CreateTransaction(createTransactionRequest))
        }
    }

    /**
     * The values go into the request in parameter order.
     */
    fun getOrderIdRequestdata(
        amount: Double,
        curreny:String,
        transactionType: String,
        invoiceId: String?,
        bankAccountId: String?
    ){
        viewModelScope.launch {
            orderIdRequest = GetOrderIdRequest(
                amount,
                curreny,
                transactionType,
                invoiceId,
                bankAccountId
            )
            setStateEvent(Event = GetOrderId(orderIdRequest))
        }
    }

    fun subscribeToWallet(amount: String) {
        viewModelScope.launch {
            // SubscribeToWallet is the import alias for the event type; the unaliased name would
            // resolve to this member method instead.
            setStateEvent(Event = SubscribeToWallet(amount))
        }
    }

    private fun setStateEvent(Event: PaymentEvent) {
        // Each call starts its own coroutine, so results of overlapping calls can arrive in any
        // order.
        viewModelScope.launch(Dispatchers.IO) {
            println("event $Event")
            when (Event) {
                is GetOrderId -> {
                    // first() takes a single current token and then stops collecting; the cast
                    // throws ClassCastException if the injected DataStoreTag is any other type.
                    val token =
                        (basePreferencesManager as PreferencesDataStore).getToken().first()
                    // launchIn(viewModelScope) collects on that scope's main dispatcher, so
                    // LiveData.value is set on the main thread, and collection is cancelled when
                    // the ViewModel is cleared.
                    paymentRepository.getOrderId(token, Event.request)
                        .onEach { dataState ->
                            _mutableOrderIdState.value = dataState
                        }.launchIn(viewModelScope)
                }

                is SubscribeToWallet -> {
                    val token =
                        (basePreferencesManager as PreferencesDataStore).getToken().first()
                    // Emissions are collected, but no state is exposed for this request.
                    paymentRepository.subscribeToWallet(token, Event.amount)
                        .onEach { dataState ->
                        }.launchIn(viewModelScope)
                }

                is CreateTransaction -> {
                    val token =
                        (basePreferencesManager as PreferencesDataStore).getToken().first()
                    paymentRepository.createTransaction(token, Event.request)
                        .onEach { dataState ->
                            mutableTransactionState.value = dataState
                        }.launchIn(viewModelScope)
                }
            }
        }
    }

}

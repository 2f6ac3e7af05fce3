/*
 * Turns trade-status screen events into wallet repository calls and publishes each call's result
 * stream into one of four LiveData fields for the screen to observe. setStateEvent dispatches on
 * the TradeStatus subtype. Each branch reads the stored access token, and some branches also
 * resolve a business id, before calling the repository. It then collects the returned flow in
 * viewModelScope, writing every emission into the matching field. EmdTransaction resolves the
 * business id, builds a payment request and sends it back through setStateEvent, so its outcome
 * lands in tradeState.
 */
package com.sybelix.trading.ui.myTrades.buyer.tradeStatus

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.payment.TradeStatusPaymentRequest
import app.result2.LoadingState
import app.result2.Resource
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.trading.business.domain.model.myTrade.buy.payment.AddBuyerBankAccountNetworkRequest
import com.sybelix.trading.business.domain.model.myTrade.buy.payment.TradeCommodityInvoiceRequest
import com.sybelix.trading.business.repository.WalletRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class TradeStatusMakePaymentViewModel
constructor(
    val basePreferencesManager: DataStoreTag,
    private val walletRepository: WalletRepository,

    ) : ViewModel() {
    private val _tradeState: MutableLiveData<Resource<*>> =
        MutableLiveData(LoadingState(false))
    // The getter returns the MutableLiveData itself, so observers can write to this field as well
    // as read it.
    val tradeState: MutableLiveData<Resource<*>>
        get() = _tradeState


    private val _makePaymentState: MutableLiveData<Resource<*>> =
        MutableLiveData()
    val makePaymentState: MutableLiveData<Resource<*>>
        get() = _makePaymentState

    private val _bankAccountState: MutableLiveData<Resource<*>> =
        MutableLiveData()
    val bankAccountState: MutableLiveData<Resource<*>>
        get() = _bankAccountState

    private val _walletState: MutableLiveData<Resource<*>> =
        MutableLiveData()
    val walletState: MutableLiveData<Resource<*>>
        get() = _walletState


    fun setStateEvent(event: TradeStatus) {
        // Each call starts a new coroutine and a new collection, so repeating an event adds
        // another collector rather than replacing the earlier one.
        viewModelScope.launch {
            when (event) {
                is EMDTransaction -> {
                    // first() takes the token's current value once instead of following later
                    // changes.
                    val accessToken = basePreferencesManager.getAccessToken().first()
                    walletRepository.tradePaymentVerification(accessToken, event.tradeStatusPaymentRequest)
                        .onEach {
                            _tradeState.value = it
                        }.launchIn(viewModelScope)
                }
                is GenerateInvoice -> {
                    // The business id comes from the selected business when one is set, else from the stored id
                    val businessId = basePreferencesManager.let {
                        if (!it.isBusinessUser().first()) {
                            it.defaultBusinessIdFlow().first()
                        } else {
                            it.getSelectedBusiness().first().businessId
                        }
                    }
                    val accessToken = basePreferencesManager.getAccessToken().first()
                    val generateInvoiceRequest =
                        TradeCommodityInvoiceRequest(businessId, event.amount, event.tradeLeadId)
                    walletRepository.generateCommodityInvoice(
                        accessToken,
                        generateInvoiceRequest
                    )
                        .onEach {
                            _makePaymentState.value = it
                        }.launchIn(viewModelScope)
                }
                is AddBuyerBankAccount -> {
                    // Non-business users get the default business id; business users get the id of
                    // the selected business.
                    val businessId = basePreferencesManager.let {
                        if (!it.isBusinessUser().first()
                        ) {
                            it.defaultBusinessIdFlow().first()
                        } else {
                            it.getSelectedBusiness().first().businessId
                        }
                    }
                    val accessToken = basePreferencesManager.getAccessToken().first()
                    // businessId is forced non-null here, so a null id throws before the bank
                    // account request is sent.
                    walletRepository.addBuyerBankAccount(accessToken, AddBuyerBankAccountNetworkRequest(event.buyerBankAccountId,event.tradeId), businessId!!)
                        .onEach {
                            _bankAccountState.value = it
                        }.launchIn(viewModelScope)
                }
                is DefaultTradeStatus -> {
                    val accessToken = basePreferencesManager.getAccessToken().first()
                    // This branch resolves no business id and needs only the token; the bank
                    // details it loads go to walletState.
                    walletRepository.getSybeLixBankDetails(accessToken)
                        .onEach {
                            _walletState.value = it
                        }.launchIn(viewModelScope)
                }
            }
        }
    }

    // lateinit: reading this before the coroutine in EmdTransaction has assigned it throws
    // UninitializedPropertyAccessException.
    lateinit var EMDRequest: TradeStatusPaymentRequest
    fun EmdTransaction(
        traderequestId: String?,
        emdReferenceOrStockReceiptNumber: String,
        bankAccountId: String,
        emdAmount: Double?
    ) {
        // The request is built inside a coroutine, so this method returns before EMDRequest is
        // assigned.
        viewModelScope.launch {
            val businessId = basePreferencesManager.let {
                if (!it.isBusinessUser().first()
                ) {
                    it.defaultBusinessIdFlow().first()
                } else {
                    it.getSelectedBusiness().first().businessId
                }
            }
            // tradeExecutionId, businessId and amountToPay are forced non-null, so a null trade request id,
            // business id or amount ends the coroutine with an exception before any request is
            // built or sent.
            EMDRequest = TradeStatusPaymentRequest(
                tradeExecutionId = traderequestId!!,
                paymentReference = emdReferenceOrStockReceiptNumber,
                toBankAccountId = bankAccountId,
                businessId = businessId!!,
                amountToPay = emdAmount!!
            )
            EMDRequest.toString()
            // Routing through setStateEvent reads the access token again, and the result appears
            // in tradeState, not makePaymentState.
            setStateEvent(EMDTransaction(EMDRequest))
        }
    }
}

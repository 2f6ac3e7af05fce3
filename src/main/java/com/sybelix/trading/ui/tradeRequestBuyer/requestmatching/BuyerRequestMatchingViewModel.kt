/*
 * Builds a buyer trade request from dialog values, submits it through the trade request repository
 * and publishes each result to state. execute first reads the business id from the preferences
 * data store. It then starts a second coroutine on the IO dispatcher, which reads the auth token
 * and asks the repository for a flow. That flow is collected in viewModelScope, so every emitted
 * Resource replaces state's value, and collection stops when the ViewModel is cleared.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.requestmatching

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.trading.business.domain.model.tradeRequest.buy.CreateBuyerTradeRequest
import com.sybelix.trading.business.repository.WalletRepository
import com.sybelix.trading.business.repository.tradeRequest.CreateBuyerTradeRequestRepository
import app.result2.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * basePref must be a PreferencesDataStore at run time, since both execute and setStateEvent cast
 * it to one.
 */
class BuyerRequestMatchingViewModel(
    val basePref: DataStoreTag,
    walletRepository: WalletRepository,
    tradingBuyerRequestRepository: CreateBuyerTradeRequestRepository,
) : ViewModel() {
    val tradeRequestRepository = tradingBuyerRequestRepository;

    val uiState = MutableSharedFlow<Any>().asSharedFlow()
    /**
     * Each execute call sets this, and a later call overwrites it before its own event is built.
     */
    private lateinit var buyerTradeRequestCreate: CreateBuyerTradeRequest

    private val mutableState = MutableLiveData<Resource<*>>()
    /**
     * This exposes the mutable holder itself, so observers and this class share one LiveData.
     */
    val state: MutableLiveData<Resource<*>> = mutableState

    private val mutableResponse = MutableLiveData<Resource<*>>()

    fun execute(
        requiredQuantity: Int,
        pricePerUnit: Double,
        so_measurementUnit: String,
        bid_id: String,
        offer_id: String,
        bid_companyName: String,
        offer_companyName: String,
    ) {
        viewModelScope.launch {
            // The business id comes from the stored business detail when one exists
            val businessId: String =  if ((basePref as PreferencesDataStore).hasBusinessDetail().first()) {
                basePref.getBusinessDetail().first().businessId
            } else {
                basePref.getBusinessId().first()
            }
            buyerTradeRequestCreate = CreateBuyerTradeRequest(
                quantity = requiredQuantity,
                priceperunit = pricePerUnit,
                measurementunit = so_measurementUnit,
                fromTradeLeadId = bid_id,
                toTradeLeadId = offer_id,
                businessId = businessId,
                fromCompanyName = bid_companyName,
                toCompanyName = offer_companyName
            )
            /**
             * Execute Trade Request
             */
            val event = CreateBuyerTradeRequestEvent(buyerTradeRequestCreate)

            // Only the token read and the creation of the flow run on IO; the flow is collected in
            // viewModelScope.
            viewModelScope.launch(Dispatchers.IO) {
                setStateEvent(event)
            }
        }
    }

    /**
     * Any RequestMatchingState other than CreateBuyerTradeRequestEvent is ignored.
     */
    private suspend fun setStateEvent(showData: RequestMatchingState) {
        when (showData) {
            is CreateBuyerTradeRequestEvent -> {
                val buyerTradeRequest = tradeRequestRepository.createBuyerTradeRequest(
                    (basePref as PreferencesDataStore).getAuthToken().first(),
                    showData.buyerTradeRequest,
                ).onEach {
                    // Each emission overwrites the previous value; onEach runs on viewModelScope's
                    // main dispatcher, where setting value directly is allowed.
                    state.value = it as Resource<*>
                }.launchIn(viewModelScope)
            }
            else -> Unit
        }

    }
}

/*
 * Backs the choose-offer screen by exposing stored verification and active flags as LiveData,
 * paging sell offers for a chosen commodity into pagingData, and sending one-shot navigation
 * events through eventFlow. The init block starts the flag collectors once. setStateEventList must
 * be given a GetSellOffer state to load offers, and each call replaces the previous load. execute
 * turns a tapped offer into a NavigateToSellOffer event.
 */
package com.sybelix.trading.ui.tradeRequestSeller.chooseOffer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.trading.business.domain.model.chooseOffer.ChooseOfferDomain
import com.sybelix.trading.business.repository.selloffer.TradeSellOfferRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ChooseOfferViewModel @Inject constructor(
    private val tradeSellOfferRepository: TradeSellOfferRepository,
    dataStoreTag: DataStoreTag

) : ViewModel() {

    /**
     * The injected DataStoreTag must be a PreferencesDataStore, or this cast throws while the
     * model is being constructed.
     */
    private val basePreferencesManager = dataStoreTag as PreferencesDataStore

    /**
     * A rendezvous Channel: send suspends until eventFlow is collected, and each event goes to one
     * collector once and is not replayed to a later collector.
     */
    private val eventChannel = Channel<ChooseOfferUiState>()
    val eventFlow = eventChannel.receiveAsFlow()

    val pagingData: MutableLiveData<PagingData<ChooseOfferDomain>> = MutableLiveData()
    @JvmField
    val uiState: MutableLiveData<Boolean> = MutableLiveData()

    @JvmField
    val statusState = MutableLiveData<Boolean>()

    /**
     * Holds the current offer load so that the next setStateEventList call can cancel it.
     */
    private var sellOfferJob: Job? = null

    init {
        // Each stored flag is followed for the life of the model; the collector posts every value,
        // the KYC flag to uiState and the business active flag to statusState.
        viewModelScope.launch(Dispatchers.IO) {
            basePreferencesManager.aadhaarVerifiedFlow().collect(ChooseOfferFlowCollector(this@ChooseOfferViewModel, 0))
        }
        viewModelScope.launch(Dispatchers.IO) {
            basePreferencesManager.isActive().collect(ChooseOfferFlowCollector(this@ChooseOfferViewModel, 1))
        }
    }

    fun execute(data: ChooseOfferDomain) {
        // Sent from a coroutine because send suspends until the screen collects the event.
        viewModelScope.launch {
            eventChannel.send(NavigateToSellOffer(data))
        }
    }

    fun setStateEventList(sellOfferDataSTate: ChooseOfferStateBase) {
        // Cancelled before the state is inspected, so even a non-GetSellOffer state stops the
        // current load and leaves pagingData at its last value.
        sellOfferJob?.cancel()
        sellOfferJob = viewModelScope.launch {
            when (sellOfferDataSTate) {
                is GetSellOffer -> {
                    // Active accounts use the stored business, others the stored business id
                    val isActive = basePreferencesManager.isActive().first()
                    val businessId = if (!isActive) {
                        val sellerBusinessId = basePreferencesManager.getBusinessId().first()
                        sellerBusinessId
                    } else {
                        basePreferencesManager.getBusiness().first().businessId
                    }

                    val token = basePreferencesManager.getToken().first()
                    val sellerDataFlow =
                        tradeSellOfferRepository.getTradeSellOffer(
                            token,
                            1,
                            businessId,
                            sellOfferDataSTate.commodityId,
                            sellOfferDataSTate.commodityVariantId,
                            sellOfferDataSTate.unitMeasure
                        )
                    // cachedIn keeps loaded pages alive in viewModelScope. Each GetSellOffer call
                    // cancels the previous collector, so only the latest one writes pagingData.
                    sellerDataFlow.cachedIn(viewModelScope).onEach {
                        // viewModelScope runs on the main dispatcher, so the value can be set
                        // directly instead of posted.
                        pagingData.value = it
                    }.launchIn(this)
                }

                else -> {}
            }
        }
    }
}

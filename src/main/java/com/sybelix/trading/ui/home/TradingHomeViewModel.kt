/*
 * Backs the trading home screen by reading and writing the preferences data store, deciding where
 * a chosen trade side should lead, and loading commodities. One-off navigation results go through
 * a channel exposed as a flow, while commodity load states are posted to LiveData. Every store
 * access casts the injected DataStoreTag to PreferencesDataStore, so any other implementation
 * makes these calls throw ClassCastException inside their coroutines. Creation blanks the stored
 * business details and info before anything else runs in the screen.
 */
package com.sybelix.trading.ui.home

import com.sybelix.trading.ui.home.navidateToAdhaar as NavigateToAadhaar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.commodity.AllModel
import app.result.ViewState
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.business.repository.CommoditiesRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class TradingHomeViewModel(
    private val basePreferencesManager: DataStoreTag,
    private val commoditiesRepository: CommoditiesRepository
) : ViewModel() {
    /**
     * A default Channel is a rendezvous channel, so each send suspends its coroutine until a
     * collector takes the event.
     */
    private val uiEvents = Channel<HomeUiEvent>()

    /**
     * Because receiveAsFlow shares one channel, each event reaches only one collector, even if
     * several collect at once.
     */
    val uiEventFlow = uiEvents.receiveAsFlow()

    val stateEvent = MutableLiveData<ViewState>()

    init {
        // Clear any stored business details when the trading home opens
        viewModelScope.launch {
            (basePreferencesManager as PreferencesDataStore).apply {
                saveBusinessDetails("", "", "", "", "", "")
                saveBusinessInfo("", "", "", "", "")
            }
        }
    }

    fun updateCommodityId(commodityId: String) {
        viewModelScope.launch {
            (basePreferencesManager as PreferencesDataStore).saveCommodityId(commodityId)
        }
    }


    fun updateCommodityVariant(commodityVariant: String) {
        viewModelScope.launch {
            (basePreferencesManager as PreferencesDataStore).saveCommodityVariant(commodityVariant)
            println("commodityNameupdate $commodityVariant")
        }
    }

    /**
     * The checks run in a fixed order: Aadhaar verified, then business verified, then business
     * active, and the first one that fails decides the event. For example, Aadhaar verified with
     * the business unverified sends HomeDataEvent. When every check passes, "Sell Offers" sends
     * HomeLoadEvent and "Buy Bids" sends HomeClickEvent, and any other tradeNav sends nothing.
     */
    fun buisnessVerification(tradeNav: String) {
        viewModelScope.launch {
            val dataStoreManager = (basePreferencesManager as PreferencesDataStore)
            if (dataStoreManager.aadhaarVerifiedFlow().first()) {
                if (dataStoreManager.businessVerifiedFlow().first()) {
                    val business = dataStoreManager.businessPreferencesFlow().first()

                    if (business.isActive) {
                        if (tradeNav == "Sell Offers") {
                            uiEvents.send(HomeLoadEvent.INSTANCE)
                        } else if (tradeNav == "Buy Bids") {
                            uiEvents.send(HomeClickEvent.INSTANCE)
                        }

                    } else uiEvents.send(HomeErrorEvent.INSTANCE)
                } else uiEvents.send(HomeDataEvent.INSTANCE)
            } else uiEvents.send(NavigateToAadhaar(tradeNav))
        }
    }

    fun openBusinessDetails() {
        viewModelScope.launch {
            val dataStoreManager = (basePreferencesManager as PreferencesDataStore)
            val businessInfo = dataStoreManager.businessPreferencesFlow().first()
            val businessId = businessInfo.businessId
            // The id comes from the stored business preferences as they are at the moment of the
            // call.
            uiEvents.send(OpenBusinessDetails(businessId))
        }
    }

    fun setCommoditiesList(data: List<AllModel>) {
        viewModelScope.launch {
            uiEvents.send(SetCommoditiesList(data))
        }
    }

    fun setStateEvent(commoditiesStateEvent: HomeEvent) {
        viewModelScope.launch {
            when (commoditiesStateEvent) {
                is HomeRefreshEvent -> {
                    val dataStoreManager = (basePreferencesManager as PreferencesDataStore)
                    // The access token is read once per refresh. A later change to it does not
                    // affect a refresh that is already running.
                    val userPreferences = dataStoreManager.getToken().first()
                    // Each refresh starts its own collection in viewModelScope that runs until the
                    // flow ends or the ViewModel is cleared, so overlapping refreshes can all post
                    // to stateEvent, in the order their states arrive.
                    commoditiesRepository.getCommodities(userPreferences, false)
                        .onEach { dataState: ViewState ->
                            stateEvent.value = dataState
                        }.launchIn(viewModelScope)

                }

            }
        }
    }


}

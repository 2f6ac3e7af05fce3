/*
 * Keeps five filter strings, saves them to and reloads them from the preferences store, and
 * fetches state, district, market and commodity-variant lists. setStateEvent picks one repository
 * flow by the event's type and copies each emission into one of four LiveData holders. The set
 * methods pass lists to small operation classes, which push them as events into one channel. The
 * fields start empty until getPreference has run.
 */
package com.sybelix.trading.ui.buySell

import commodity.CommodityVariantListData
import markets.MarketItem
import states.StateRecord
import kotlinx.coroutines.runBlocking
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.trading.business.repository.MarketFilterRepository
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class BuySellViewModel(
    val basePreferencesManager: DataStoreTag,
    val marketFilterRepository: MarketFilterRepository
) : ViewModel() {

    /**
     * These are filled only by getPreference; setPreference writes the store but leaves these
     * fields unchanged.
     */
    var sortBy: String = ""
    var state: String = ""
    var variant: String = ""
    var variantId: String = ""
    var marketNearBy: String = ""

    fun setPreference(
        sortBy: String,
        state: String,
        variant: String,
        variantId: String,
        marketNearBy: String
    ) {
        // The save runs asynchronously, so a getPreference call made right after may still read
        // the earlier values.
        viewModelScope.launch {
            (basePreferencesManager as PreferencesDataStore).saveFilterPreferences(sortBy, state, variant, variantId, marketNearBy)
        }
    }

    /**
     * This is a rendezvous channel: each send from an operation class suspends until a collector
     * of eventFlow takes the event, and each event reaches only one collector.
     */
    val _eventFlow = Channel<Any>()
    val eventFlow = _eventFlow.receiveAsFlow()
    fun setStateEvent(state: BuySellTab) {
        // The first() reads take one current preference value, not a live subscription; a later
        // change needs another call.
        viewModelScope.launch(Dispatchers.IO) {
            // GetDistrict and GetMarketNearBy pass their own state value to the repository. Any
            // other tab type fetches nothing.
            when (state) {
                is SellTab -> {
                    val token = basePreferencesManager.getToken().first()
                    // Each call starts another collection in viewModelScope, apart from this IO
                    // coroutine, which lasts until the flow ends or the view model is cleared.
                    marketFilterRepository.getStateList(token)
                        .onEach {
                            _stateEvent1.value = it
                        }
                        .launchIn(viewModelScope)
                }

                is GetDistrict -> {
                    val token = basePreferencesManager.getToken().first()
                    marketFilterRepository.getDistrictList(token, state.state)
                        .onEach {
                            _stateEvent2.value = it
                        }
                        .launchIn(viewModelScope)
                }

                is GetMarketNearBy -> {
                    val token = basePreferencesManager.getToken().first()
                    marketFilterRepository.getMarketList(token, state.state)
                        .onEach {
                            _stateEvent3.value = it
                        }
                        .launchIn(viewModelScope)
                }

                is BuyTab -> {
                    val token = basePreferencesManager.getToken().first()
                    // The commodity id comes from the store, not from the event, so it must be
                    // saved before BuyTab is sent.
                    val commodityId = (basePreferencesManager as PreferencesDataStore).commodityIdFlow().first()

                    marketFilterRepository.getCommodityVariantList(token, commodityId)
                        .onEach {
                            _stateEvent4.value = it
                        }
                        .launchIn(viewModelScope)
                }

                else -> {}
            }
        }
    }

    /**
     * Holders one to four take the state, district, market and commodity-variant results of
     * setStateEvent, in that order. They are typed Any, so observers must cast.
     */
    val _stateEvent1 = MutableLiveData<Any>()
    val _stateEvent2 = MutableLiveData<Any>()
    val _stateEvent3 = MutableLiveData<Any>()
    val _stateEvent4 = MutableLiveData<Any>()

    /**
     * Blocks until the stored filter is copied into the fields above, so a caller reads them right
     * after this returns.
     */
    fun getPreference() = runBlocking { GetPreferenceOperation(this@BuySellViewModel).run() }

    fun variantName() = viewModelScope.launch { VariantNameOperation(this@BuySellViewModel).run() }

    /**
     * These methods only forward a list as a channel event, and each returns the Job of its
     * launch.
     */
    fun setStateList(list: List<StateRecord>) =
        viewModelScope.launch { SetStateListOperation(this@BuySellViewModel, list).run() }

    fun setMarketNearBy(data: List<MarketItem>) =
        viewModelScope.launch { SetMarketNearByOperation(this@BuySellViewModel, data).run() }

    fun setCommodityVariant(data: List<CommodityVariantListData>) =
        viewModelScope.launch { SetCommodityVariantOperation(this@BuySellViewModel, data).run() }
}

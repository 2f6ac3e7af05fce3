/*
 * Saves and reloads filter choices (commodity, sort, state, variant, market, commodity id) and
 * passes lists and request results to the screen. Preference calls go through the injected data
 * store inside viewModelScope, and read values are copied into public string fields once their
 * coroutine finishes. The list setters send one-shot events through a channel that eventFlow
 * exposes. Each request method first reads the bearer token, then collects a repository flow into
 * one of four LiveData holders, and only the event subtype it matches starts a request.
 */
package com.sybelix.trading.ui.myActivity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result2.Resource
import app.commodity.AllModel
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.trading.business.repository.MarketFilterRepository
import com.sybelix.trading.ui.myActivity.MyActivitySingletonBase
import commodity.CommodityVariantListData
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import markets.MarketItem
import states.StateRecord

class MyActivityViewModel
@Inject
constructor(
    private val basePreferencesManager: DataStoreTag,
    private val marketFilterRepository: MarketFilterRepository,
) : ViewModel() {

    // Default capacity is rendezvous, so each send suspends its launched coroutine until a
    // collector takes the event; events sent while nothing collects wait in their coroutines until
    // a collector appears or the scope is cleared.
    private val eventChannel = Channel<BaseStateEvent>()

    // Each event goes to one collector; the sheet made again after a turn collects anew.
    @ExperimentalCoroutinesApi
    val eventFlow = eventChannel.receiveAsFlow()

    // These fields start empty and are filled only by getPreference and variantName in the
    // background, so a read right after either call can still see old values.
    var commodity = ""
    var sortBy = ""
    var state = ""
    var variant = ""
    var market = ""
    var commodityId = ""
    var savedVariantName = ""


    fun setPreference(
        commodity: String,
        sortBy: String,
        state: String,
        variant: String,
        market: String,
        commodityId: String
    ) {
        // The write runs in a coroutine, so this call returns before the preferences are saved.
        viewModelScope.launch {
            basePreferencesManager.savePreference(commodity, sortBy, state, variant, market, commodityId)
        }
    }

    fun getPreference() {
        viewModelScope.launch {
            // The cast requires the injected data store to be a PreferencesDataStore and throws
            // otherwise; after it succeeds, the later lines need no cast because the property is a
            // val. Each field takes the first emission of its own new collection.
            commodity = (basePreferencesManager as PreferencesDataStore).getFilterPreferences().first().commodity
            sortBy = basePreferencesManager.getFilterPreferences().first().sortBy
            state = basePreferencesManager.getFilterPreferences().first().state
            variant = basePreferencesManager.getFilterPreferences().first().variant
            market = basePreferencesManager.getFilterPreferences().first().market
            commodityId = basePreferencesManager.getFilterPreferences().first().commodityId
        }
    }

    fun variantName() {
        viewModelScope.launch {
            savedVariantName = basePreferencesManager.getVariantName().first()
        }
    }


    /*This data are set*/

    fun setCommoditiesList(list: List<AllModel?>) {
        // The list is sent as given, null items included.
        viewModelScope.launch {
            eventChannel.send(SetCommoditiesList(list))
        }
    }

    fun setCommodityVariant(data: List<CommodityVariantListData?>?) {
        viewModelScope.launch {
            // A null list is sent as an empty list, so collectors never receive null, though null
            // items inside a list remain.
            eventChannel.send(SetCommodityVariant(data.orEmpty()))
        }
    }

    fun setMarketNearBy(data: List<MarketItem?>?) {
        viewModelScope.launch {
            eventChannel.send(SetMarketNearByList(data.orEmpty()))
        }
    }

    fun setStateList(list: List<StateRecord?>?) {
        viewModelScope.launch {
            eventChannel.send(SetStateList(list.orEmpty()))
        }
    }

    fun setStateEvent(commoditiesStateEvent: MyActivitySingletonBase) {
        viewModelScope.launch {
            when (commoditiesStateEvent) {
                is MyActivitySheetSingleton -> {
                    // The token is read once per call, right before the request; any other event
                    // subtype skips both the token read and the request.
                    val commoditiesToken = basePreferencesManager.getToken().first()
                    // launchIn starts a separate collection in viewModelScope that writes each
                    // emitted Resource to the LiveData until the ViewModel is cleared.
                    marketFilterRepository.getCommodities(commoditiesToken).onEach {
                        _commoditiesStateEvent.value = it
                    }.launchIn(viewModelScope)
                }
            }
        }
    }

    fun setStateEventCommodityVariant(torneToStateEvent: MyActivitySingletonBase) {
        viewModelScope.launch {

            when (torneToStateEvent) {

                is GetCommodityVariant -> {

                    val bearerToken = basePreferencesManager.getToken().first()

                    // The variant list is requested for the id carried by the event.
                    val commodityId = torneToStateEvent.id

                    marketFilterRepository.getCommodityVariantList(bearerToken, commodityId).onEach {
                        _commodityVariantEvent.value = it
                    }.launchIn(viewModelScope)

                }

            }
        }

    }

    fun setStateEventMarketState(torneToStateEvent: MyActivitySingletonBase) {
        viewModelScope.launch {

            when (torneToStateEvent) {

                is MyActivityWindowSingleton -> {

                    val bearerToken = basePreferencesManager.getToken().first()

                    marketFilterRepository.getStateList(bearerToken).onEach {
                        _marketStateEvent.value = it
                    }.launchIn(viewModelScope)

                }

            }
        }

    }

    fun setStateEventNearByMarket(torneToStateEvent: MyActivitySingletonBase) {
        viewModelScope.launch {

            when (torneToStateEvent) {

                is GetMarketNearBy -> {

                    val bearerToken = basePreferencesManager.getToken().first()

                    // The market list is requested for the state carried by the event; this local
                    // hides the state field within the branch.
                    val state = torneToStateEvent.state

                    marketFilterRepository.getMarketList(bearerToken, state).onEach {
                        _nearByMarketEvent.value = it
                    }.launchIn(viewModelScope)

                }

            }
        }

    }

    /*Results of the repository calls*/

    private val _marketStateEvent = MutableLiveData<Resource<*>>()
    // These holders are created with the ViewModel, before any request method can run, and each
    // keeps only the latest Resource of its request.
    private val _commoditiesStateEvent = MutableLiveData<Resource<*>>()
    private val _nearByMarketEvent = MutableLiveData<Resource<*>>()
    private val _commodityVariantEvent = MutableLiveData<Resource<*>>()

    // Observers get read-only views, so only this class sets the values.
    val marketStateEvent: LiveData<Resource<*>> get() = _marketStateEvent
    val commoditiesStateEvent: LiveData<Resource<*>> get() = _commoditiesStateEvent
    val nearByMarketEvent: LiveData<Resource<*>> get() = _nearByMarketEvent
    val commodityVariantEvent: LiveData<Resource<*>> get() = _commodityVariantEvent
}

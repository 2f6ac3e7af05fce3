/*
 * Loads a paged list of sell offers and sends one-time navigation events. setStateEvent turns the
 * sort text and filters into a GetSellOfferList request, reads the auth token, commodity id and
 * business id from the preference store, and posts each page snapshot into sellOffers. Every new
 * call cancels the previous load. The other methods read the same store to choose which
 * SellListOption to send through eventChannel, which observers collect through eventFlow.
 */
package com.sybelix.trading.ui.buySell.sellList

import androidx.lifecycle.MutableLiveData
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData
import com.sybelix.trading.business.repository.selloffer.TradingSellOfferListRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

class SellListViewModel(
    tradingSellOfferListRepository: TradingSellOfferListRepository,
    basePreferencesManager: DataStoreTag,
) : ViewModel() {

    private val sellOfferListRepository = tradingSellOfferListRepository
    private val preferencesManager = basePreferencesManager
    /**
     * A Channel created with no capacity argument is a rendezvous channel, so send suspends until
     * a collector of eventFlow takes the event, and each event goes to only one collector.
     */
    private val eventChannel =  Channel<SellListOption>()
    val eventFlow = eventChannel.receiveAsFlow()
    val sellOffers = MutableLiveData<PagingData<SellOfferListData>>()
    private var sellOffersJob: Job? = null

    /**
     * Stays empty until getId's coroutine has read the business preferences.
     */
    var businessId: String = ""

    fun setStateEvent(
        sortBy: String?,
        state: String?,
        market: String?,
        variant: String?
    ) {
        // The numeric sort code sent to the repository. For example, "Price : High to Low" gives
        // -1, and null, empty or any other text gives 0.
        val priceLTH = 1
        val priceHTL = -1
        var sort = 0
        if (sortBy != null) {
            if (sortBy.isNotEmpty()) {
                if (sortBy == "Price : Low to High") {
                    sort = priceLTH
                } else if (sortBy == "Price : High to Low") {
                    sort = priceHTL
                }
            }
        }
        val sellOfferDataState: SellListOption = GetSellOfferList(
            sortBy = sort, state = state, marketNearBy = market, variant = variant
        )
        // Cancelling the previous job also stops its collection and drops its paging cache, so
        // only the newest filter set updates sellOffers.
        sellOffersJob?.cancel()
        sellOffersJob = viewModelScope.launch(Dispatchers.Default) {
            // The cast requires the injected DataStoreTag to be a PreferencesDataStore. Users who
            // are not verified are queried with the default business id, and verified users with
            // the id from their business preferences.
            val businessID = if (!(preferencesManager as PreferencesDataStore).aadhaarVerifiedFlow().first()) {
                preferencesManager.defaultBusinessIdFlow().first()
            } else {
                preferencesManager.businessPreferencesFlow().first().businessId
            }

            when (sellOfferDataState) {
                is GetSellOfferList -> {
                    // Null filters are sent as empty strings. cachedIn(this) ties the cache to
                    // this job's coroutine, so the cache lasts only until the next setStateEvent
                    // call.
                    sellOfferListRepository.getMarketSellOfferList(
                        preferencesManager.getAuthToken().first(),
                        preferencesManager.commodityIdFlow().first(),
                        sellOfferDataState.variant ?: "",
                        sellOfferDataState.state ?: "",
                        sellOfferDataState.marketNearBy ?: "",
                        sellOfferDataState.sortBy,
                        businessID,
                    )
                        .cachedIn(this)
                        .onEach {
                            // value is set from a flow launched with Dispatchers.Main, which runs on
                            // the main dispatcher, even though this block is on
                            // Dispatchers.Default.
                            sellOffers.value = it
                        }
                        .launchIn(this + Dispatchers.Main)
                }
            }
        }
    }


    /** The filter screen's name for [setStateEvent]. */
    fun setFilters(sortBy: String?, state: String?, market: String?, variant: String?) = setStateEvent(sortBy, state, market, variant)

    /**
     * The checks run in order and only the first match is sent. A logged-out user gets
     * NoBusinessOption. A logged-in user who is not verified gets KycVerificationOption. A
     * verified user gets SellOfferActivityOption if the business is active, and
     * ActivateBusinessOption otherwise.
     */
    fun buisnessVerification() {
        viewModelScope.launch {
            if (!preferencesManager.isLoggedIn().first()) {
                eventChannel.send(NoBusinessOption)
            } else if (!(preferencesManager as PreferencesDataStore).aadhaarVerifiedFlow().first()) {
                eventChannel.send(KycVerificationOption)
            } else if (preferencesManager.businessPreferencesFlow().first().isActive) {
                eventChannel.send(SellOfferActivityOption)
            } else {
                eventChannel.send(ActivateBusinessOption)
            }
        }
    }


    // Reads the saved market filter and reloads the list with it.
    fun getFilterData()
    {
        viewModelScope.launch {
            // Each field comes from a separate first() read of the filter preferences.
            val sortBy =  (preferencesManager as PreferencesDataStore).getFilterPreferences().first().sortBy
            val state=preferencesManager.getFilterPreferences().first().state
            val variant= preferencesManager.getFilterPreferences().first().variant
            val market= preferencesManager.getFilterPreferences().first().market
            setStateEvent(sortBy,state,market,variant)
        }

    }

    fun getId()
    {
        viewModelScope.launch {
            // businessId stays empty until this coroutine finishes, which is later than getId's
            // return while the preference store has not been read yet.
            businessId = preferencesManager.businessPreferencesFlow().first().businessId
        }

    }
    fun openBusinessDetails() {
        viewModelScope.launch {
            // The business id is read when the call is made, not taken from the cached businessId
            // field.
            eventChannel.send(OpenBusinessDetails(preferencesManager.businessPreferencesFlow().first().businessId))
        }
    }
}

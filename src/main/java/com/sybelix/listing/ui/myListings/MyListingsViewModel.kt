/*
 * Drives a listings screen: it turns connectivity changes into events, loads the account's
 * listings as paged data, fetches subscription counts, and maps a remaining-listing count to a
 * loading state or a warning. One-shot signals go through eventChannel as untyped objects that the
 * screen reads from eventFlow. Paged listings and subscription results go to the two LiveData
 * fields instead. Account type, ids and the access token are read fresh from preferences with
 * first() on each call rather than cached.
 */
package com.sybelix.listing.ui.myListings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.asFlow
import androidx.paging.PagingData
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.repository.SubscriptionPlanRepository
import com.sybelix.listing.business.repository.BusinessListingRepository
import business.BusinessListing
import app.result.ViewState
import app.subscription.SubscriptionCount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.util.Locale

class MyListingsViewModel(
    connectionLiveData: LiveData<Boolean>,
    internal val basePreferencesManager: DataStoreTag,
    private val businessListingRepository: BusinessListingRepository,
    private val subscriptionPlanRepository: SubscriptionPlanRepository,
) : ViewModel() {

    private val connectionFlow: Flow<Boolean> = connectionLiveData.asFlow()
    /**
     * Starts true, so a first emission of true sends nothing. Only a true after a false sends the
     * reload and hide events; for example, true, false, true gives nothing, then show, then THIRD
     * and hide.
     */
    var isConnected = true
    /**
     * A plain Channel() has no buffer, so each send suspends until a collector of eventFlow takes
     * it, and each event reaches only one collector.
     */
    val eventChannel: Channel<Any> = Channel()
    val eventFlow = eventChannel.receiveAsFlow()

    val listingsLiveData = MutableLiveData<PagingData<BusinessListing>>()
    val uiStateLiveData = MutableLiveData<ViewState>()
    private var myListJob: Job? = null

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Shows the no-network view while offline and reloads once the connection returns.
            connectionFlow.collectLatest { isNetConnected ->
                if (!isNetConnected) {
                    isConnected = false
                    eventChannel.send(NoNetworkViewVisibility(true))
                } else {
                    if (isConnected) {
                        // Repeated connected values, including the first one, end here without
                        // sending events.
                        return@collectLatest
                    }
                    isConnected = true
                    // THIRD is sent before the no-network view is hidden, so the collector
                    // receives them in that order.
                    eventChannel.send(MyListingsLoadingState.THIRD)
                    eventChannel.send(NoNetworkViewVisibility(false))
                }
            }
        }
    }


    fun checkAadhaarVerification() {
        // The outer launch only starts the inner IO coroutine. The collector then gets every value
        // isBusinessAccount emits until viewModelScope is cleared.
        viewModelScope.launch {
            viewModelScope.launch(Dispatchers.IO) {
                basePreferencesManager.isBusinessAccount().collect(AadhaarVerificationCollector(this@MyListingsViewModel))
            }
        }
    }

    fun setMyList(myList: List<BusinessListing>?) {
        viewModelScope.launch {
            // A null list is sent as an empty list, so the event never carries null.
            eventChannel.send(SetMyList(myList.orEmpty()))
        }
    }

    fun setStateEvent(state: MyListingsAction) {
        viewModelScope.launch {
            when (state) {
                is GetSubscriptionCount -> {
                    // The token is read once per request and passed with the business id.
                    val currentId = basePreferencesManager.getAccessToken().first()
                    subscriptionPlanRepository.getSubscriptionCount(
                        currentId,
                        state.businessId
                    )
                        .onEach {
                            // launchIn(viewModelScope) collects on the main dispatcher, so value
                            // can be set directly. Each GetSubscriptionCount starts another
                            // collection and does not cancel the earlier one.
                            uiStateLiveData.value = it
                        }.launchIn(viewModelScope)
                }


                is GetMyList -> {
                    // Business accounts use businessId from business preferences, other accounts
                    // use the user id. A null id is sent as an empty string.
                    var id: String?
                    if (basePreferencesManager.isBusinessAccount().first()) {
                        basePreferencesManager.businessPreferencesFlow().first().run {
                            id = businessId
                        }
                    } else {
                        id = basePreferencesManager.userIdFlow().first()
                    }

                    val currentId = basePreferencesManager.getAccessToken().first()
                    // Each call starts a new collection in viewModelScope. The earlier collection
                    // is cancelled first, so only the latest request writes listingsLiveData.
                    myListJob?.cancel()
                    myListJob = businessListingRepository.getMyBusinessesListing(
                        currentId,
                        id.orEmpty(),
                        state.searchValue,
                        state.catalogId,
                        state.filterByStatus,
                        state.sortBy,
                    )
                        .onEach {
                            listingsLiveData.value = it
                        }
                        .launchIn(viewModelScope)
                }
            }
        }
    }

    fun subscriptionCountResult(subscriptionCountData: SubscriptionCount) {
        viewModelScope.launch {

            val businessListingRemainingCount = subscriptionCountData.businessListingRemainingCount

            // The count decides the branch. With a count of 3, an active business gets SECOND, an
            // inactive business gets FIRST, and a non-business account gets SECOND. A count of 0,
            // a negative count or null goes to the warning instead.
            if (businessListingRemainingCount != null && businessListingRemainingCount > 0) {
                if (basePreferencesManager.isBusinessAccount().first()) {
                    basePreferencesManager.businessPreferencesFlow().first().let {
                        if (it.isActive) {
                            eventChannel.send(MyListingsLoadingState.SECOND)
                        } else {
                            eventChannel.send(MyListingsLoadingState.FIRST)
                        }
                    }
                } else {
                    eventChannel.send(MyListingsLoadingState.SECOND)
                }
            } else {
                // The role is lowercased, so "Owner" or "BusinessUser" both make the flag below
                // true, while a role containing neither word makes it false.
                val isBusiness = basePreferencesManager.roleFlow().first().lowercase()
                eventChannel.send(
                    SubscriptionWarning(
                        subscriptionCountData.businessListingRemainingCount,
                        (isBusiness.contains("user") || isBusiness.contains("owner"))
                    )
                )
            }

        }
    }
}

/*
 * Drives the listing home screen: on each user-details emission it loads catalogue,
 * business-listing and ad-slider data, and on request the subscription count and RFQs, pushing
 * each repository emission into its own LiveData. One-off HomeState events travel through a single
 * channel exposed as eventFlow, and are optionally copied into a list handed in by
 * setaddSliderList. getSubscriptionCount triggers the fetch whose SubscriptionCount is later
 * passed to subscriptionCountResult, which turns it into an event. Network recovery feeds the
 * channel, and the stored Aadhaar flag feeds catalogList.
 */
package com.sybelix.listing.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope

import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.business.repository.SubscriptionPlanRepository
import com.sybelix.listing.business.domain.model.catalogue.CatalogueList
import com.sybelix.listing.business.repository.AdsSliderRepository
import com.sybelix.listing.business.repository.AllRfqRepository
import com.sybelix.listing.business.repository.BusinessListingRepository
import com.sybelix.listing.business.repository.CatalogRepository

import state.Resource
import app.result.ViewState
import app.subscription.SubscriptionCount

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ListingHomeViewModel constructor(
    connectionLiveData: LiveData<Boolean>,
    private val repository: CatalogRepository,
    private val basePreferencesManager: DataStoreTag,
    private val subscriptionPlanRepository: SubscriptionPlanRepository,
    private val businessListingRepository: BusinessListingRepository,
    private val allRfqRepository: AllRfqRepository,
    private val getImageSlider: AdsSliderRepository


) : ViewModel() {
    private val connectionFlow: Flow<Boolean> = connectionLiveData.asFlow()
    /**
     * Starts true, so the first true from connectionFlow sends nothing; only a true that follows a
     * false triggers a re-notify.
     */
    private var connected = true

    /**
     * Channel() with no capacity is a rendezvous channel, so every send suspends until something
     * collects eventFlow, and receiveAsFlow hands each event to just one collector.
     */
    private val eventChannel = Channel<HomeState>()
    private var sliderList: MutableList<HomeState>? = null
    /**
     * Events are appended to sliderList only as they are collected, and only once setaddSliderList
     * has supplied a list; before that they are still emitted but not recorded.
     */
    val eventFlow = eventChannel.receiveAsFlow().onEach { event -> sliderList?.add(event) }
    val listingState = MutableLiveData<Resource<*>?>()
    val subscriptionState = MutableLiveData<ViewState?>()
    val allRfqState = MutableLiveData<Resource<*>?>()
    val businessListingState =
        MutableLiveData<Resource<*>?>()
    val catalogList = MutableLiveData<Boolean?>()
    val imageSliderState = MutableLiveData<Resource<*>?>()

    init {
        // Every new emission of the user details reloads the three home sections, so a change of
        // user data refreshes them.
        viewModelScope.launch(Dispatchers.IO) {
            basePreferencesManager.userDetailsFlow().collect { userData ->
                setStateEvent(HomeSectionDivider)
                setStateEvent(HomeSectionFooter)
                setStateEvent(HomeSectionHeader)
            }

        }
        // The stored KYC (Aadhaar) status decides whether the start-business card asks for KYC.
        viewModelScope.launch(Dispatchers.IO) {
            (basePreferencesManager as PreferencesDataStore).aadhaarVerifiedFlow().collect { catalogList.postValue(it) }
        }
        // Re-notify once the connection comes back after being lost
        viewModelScope.launch(Dispatchers.IO) {
            // collectLatest cancels handling of an older value when a new one arrives; the send
            // below may suspend until eventFlow is collected.
            connectionFlow.collectLatest { connection ->
                if (connection) {
                    if (!connected) {
                        connected = true
                        eventChannel.send(HomeStateError)
                    }
                } else {
                    connected = false
                }
            }
        }
    }

    /**
     * Each call reads the current token once, then starts a fresh collection of the repository
     * flow; collections started by earlier calls for the same section keep running alongside it.
     */
    fun setStateEvent(state: HomeSection) {
        viewModelScope.launch(Dispatchers.IO) {
            when (state) {
                is HomeSectionDivider -> {
                    // launchIn(viewModelScope) runs the collection on the scope's main dispatcher,
                    // which is why setValue can be used here although the outer coroutine runs on
                    // IO.
                    repository.getCatalogList(basePreferencesManager.getToken().first(), false)
                        .onEach { dataState ->
                            listingState.setValue(dataState)
                        }
                        .launchIn(viewModelScope)
                }
                is GetSubscriptionCount -> {
                    subscriptionPlanRepository.getSubscriptionCount(
                        basePreferencesManager.getToken().first(),
                        state.businessId
                    ).onEach { dataState ->
                        subscriptionState.setValue(dataState)
                    }
                        .launchIn(viewModelScope)

                }
                is GetAllRfq -> {
                    allRfqRepository.getAllRfq(basePreferencesManager.getToken().first())
                        .onEach { dataState ->
                            allRfqState.setValue(dataState)

                        }
                        .launchIn(viewModelScope)
                }
                is HomeSectionFooter -> {
                    businessListingRepository.getBusinessesListing(basePreferencesManager.getToken().first())
                        .onEach { dataState ->
                            businessListingState.setValue(dataState as Resource<*>)
                        }.launchIn(viewModelScope)
                }
                is HomeSectionHeader -> {
                    getImageSlider.getAddList(
                        token = basePreferencesManager.getToken().first(),
                    ).onEach { dataState ->
                        imageSliderState.setValue(dataState)

                    }.launchIn(viewModelScope)

                }
            }
        }
    }

    /**
     * Logged-out users get HomeStateContent and no request is made; otherwise the stored
     * businessId is used to fetch the count, which arrives through subscriptionState.
     */
    fun getSubscriptionCount() {
        viewModelScope.launch(Dispatchers.IO) {
            val isLoggedIn = basePreferencesManager.isLoggedIn().first()
            if (!isLoggedIn) {
                eventChannel.send(HomeStateContent)
                return@launch
            }
            val userData = basePreferencesManager.businessPreferencesFlow().first()
            setStateEvent(GetSubscriptionCount(businessId = userData.businessId))
        }
    }

    fun setCatalogList(list: List<CatalogueList.Data>) {
        // The send runs in its own coroutine so the caller is not held while the rendezvous
        // channel waits for a collector.
        viewModelScope.launch(Dispatchers.IO) {
            eventChannel.send(SetCatalogList(list))
        }

    }

    fun setaddSliderList(list: MutableList<HomeState>) {
        // Keeps the caller's list reference, so later collected events are added to that same
        // list.
        sliderList = list
    }

    fun subscriptionCountResult(data: SubscriptionCount) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null remaining count is treated as 0 and falls through to the warning path. For a
            // positive count, logged-out users and active profiles get HomeStateEmpty, and
            // inactive profiles get HomeStateLoading.
            if ((data.businessListingRemainingCount ?: 0) > 0) {
                val isLoggedIn = basePreferencesManager.isLoggedIn().first()
                if (!isLoggedIn) {
                    eventChannel.send(HomeStateEmpty)
                    return@launch
                }
                val profileData = basePreferencesManager.businessPreferencesFlow().first()
                if (profileData.isActive) {
                    eventChannel.send(HomeStateEmpty)
                } else {
                    eventChannel.send(HomeStateLoading)

                }
                return@launch
            }
            // The role is lowercased first, so the case-sensitive checks below match any original
            // casing: "Owner" becomes "owner" and counts as a team member, while "Admin" does not.
            val adminType = basePreferencesManager.roleFlow().first().lowercase()
            val isTeamMember =
                adminType.contains(other = "user", ignoreCase = false)
                        || adminType.contains(
                    other = "owner",
                    ignoreCase = false
                )
            // The warning carries the raw remaining count, which on this path may be null, zero or
            // negative.
            eventChannel.send(
                SubscriptionWarning(
                    data.businessListingRemainingCount,
                    isTeamMember
                )
            )
        }


    }


}

package com.sybelix.listing.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope

import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.repository.SubscriptionPlanRepository
import com.sybelix.listing.business.domain.model.catalogue.CatalogueList
import com.sybelix.listing.business.repository.AdsSliderRepository
import com.sybelix.listing.business.repository.AllRfqRepository
import com.sybelix.listing.business.repository.BusinessListingRepository
import com.sybelix.listing.business.repository.CatalogRepository

import resource.Resource
import slider.SliderList
import com.project.agrireach.business.domain.state.DataState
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
    /**
     * The connection LiveData is turned into a Flow so it can be collected from a coroutine
     * instead of observed with a lifecycle owner.
     */
    private val connectionFlow: Flow<Boolean> = connectionLiveData.asFlow()
    /**
     * Starts as true, so the first true emission at startup sends nothing; only a return after a
     * false value does.
     */
    private var connected = true

    /**
     * A rendezvous channel: send suspends until a collector receives. Through receiveAsFlow each
     * event goes to just one collector, so several collectors split the events between them.
     */
    private val eventChannel = Channel<HomeStateEvent>()
    val eventFlow = eventChannel.receiveAsFlow()
    val listingState = MutableLiveData<DataState<CatalogueList, CatalogUiState>?>()
    val subscriptionState = MutableLiveData<Resource<SubscriptionCount>?>()
    val allRfqState = MutableLiveData<DataState<AllRfqList, CatalogUiState>?>()
    val businessListingState =
        MutableLiveData<DataState<FeaturedBusinessList, CatalogUiState>?>()
    val catalogList = MutableLiveData<DataState<CatalogueList, CatalogUiState>?>()
    val imageSliderState = MutableLiveData<DataState<SliderList, CatalogUiState>?>()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Every profile emission, including the first, reloads the catalogue, business listing
            // and slider sections.
            basePreferencesManager.getProfileFlow().collect { userData ->
                setStateEvent(HomeSectionDivider)
                setStateEvent(HomeSectionFooter)
                setStateEvent(HomeSectionHeader)
            }

        }
        // Re-notify once the connection comes back after being lost
        viewModelScope.launch(Dispatchers.IO) {
            connectionFlow.collectLatest { connection ->
                if (connection) {
                    if (!connected) {
                        connected = true
                        // Sent once per false-to-true change; repeated true values while already
                        // connected send nothing.
                        eventChannel.send(HomeStateError)
                    }
                } else {
                    connected = false
                }
            }
        }
    }

    /**
     * Each call starts a new collection in viewModelScope. Calling again for the same section adds
     * another collector; the earlier one keeps running.
     */
    fun setStateEvent(state: HomeSection) {
        viewModelScope.launch(Dispatchers.IO) {
            when (state) {
                is HomeSectionDivider -> {
                    // The token is read on IO, but launchIn(viewModelScope) collects on the main
                    // dispatcher, which is where LiveData.setValue may be called.
                    repository.getCatalogList(token = basePreferencesManager.getToken().first(),false)
                        .onEach { dataState ->
                            listingState.setValue(dataState)
                        }
                        .launchIn(viewModelScope)
                }
                is GetSubscriptionCount -> {
                    subscriptionPlanRepository.getSubscriptionCount(
                        token = basePreferencesManager.getToken().first(),
                        businessId = state.businessId
                    ).onEach { dataState ->
                        subscriptionState.setValue(dataState)
                    }
                        .launchIn(viewModelScope)

                }
                is GetAllRfq -> {
                    allRfqRepository.getAllRfq(token = basePreferencesManager.getToken().first())
                        .onEach { dataState ->
                            allRfqState.setValue(dataState)

                        }
                        .launchIn(viewModelScope)
                }
                is HomeSectionFooter -> {
                    businessListingRepository.getBusinessesListing(token = basePreferencesManager.getToken().first())
                        .onEach { dataState ->
                            businessListingState.setValue(dataState)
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

    fun getSubscriptionCount() {
        viewModelScope.launch(Dispatchers.IO) {
            // When logged out, no subscription request is made; the content event is sent instead.
            val isLoggedIn = basePreferencesManager.isLoggedIn().first()
            if (!isLoggedIn) {
                eventChannel.send(HomeStateContent)
                return@launch
            }
            val userData = basePreferencesManager.getUserData().first()
            // The business id comes from the stored user data, so the request always targets the
            // current user's business.
            setStateEvent(GetSubscriptionCount(businessId = userData.businessId))
        }
    }

    fun setCatalogList(list: List<CatalogueList.Data>) {
        viewModelScope.launch(Dispatchers.IO) {
            eventChannel.send(CatalogueListEvent(catalogueList = list))
        }

    }

    fun setaddSliderList(list: SliderList) {
        viewModelScope.launch(Dispatchers.IO) {
            eventFlow.collect { event ->
                list.update(event)
            }
        }
    }

    fun subscriptionCountResult(data: SubscriptionCount) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null remaining count counts as 0 and falls through to the form branch below.
            if ((data.businessListingRemainingCount ?: 0) > 0) {
                val isLoggedIn = basePreferencesManager.isLoggedIn().first()
                if (!isLoggedIn) {
                    eventChannel.send(HomeStateEmpty)
                    return@launch
                }
                val profileData = basePreferencesManager.getUserData().first()
                // An active profile gets the empty event and an inactive one the loading event.
                if (profileData.isActive) {
                    eventChannel.send(HomeStateEmpty)
                } else {
                    eventChannel.send(HomeStateLoading)

                }
                // With quota left, the form event below is never sent.
                return@launch
            }
            // The value is lowercased first, so the case-sensitive checks still match mixed-case
            // values: "Owner" becomes "owner" and matches.
            val adminType = basePreferencesManager.getAdminType().first().lowercase()
            val isTeamMember =
                adminType.contains(other = "user", ignoreCase = false)
                        || adminType.contains(
                    other = "owner",
                    ignoreCase = false
                )
            // The remaining count passed here is zero, negative or null, because positive counts
            // returned above.
            eventChannel.send(
                CatalogFormCollector(
                    data.businessListingRemainingCount,
                    isTeamMember
                )
            )
        }


    }


}

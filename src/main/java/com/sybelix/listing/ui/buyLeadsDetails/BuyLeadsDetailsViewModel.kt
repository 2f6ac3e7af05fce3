/*
 * Backs a buy-lead detail screen. It reads login state, business preferences and the access token
 * from the injected preferences store, calls the RFQ-detail and subscription repositories, and
 * posts their results into four LiveData holders. One-off outcomes such as status values,
 * navigation and subscription warnings go through a Channel exposed as eventFlow, so each event is
 * received once by one collector. A connectivity flow clears a flag when the connection drops and
 * emits a status when it comes back. isBusinessUser and getSubscriptionCount check login first and
 * only then call setStateEventList.
 */
package com.sybelix.listing.ui.buyLeadsDetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.business.repository.SubscriptionPlanRepository
import com.sybelix.listing.business.repository.ReceivedRfqDetailRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.subscription.SubscriptionCount

@HiltViewModel
class BuyLeadsDetailsViewModel @Inject constructor(
    connectionLiveData: LiveData<Boolean>,
    private val receivedRfqDetailRepository: ReceivedRfqDetailRepository,
    private val basePreferencesManager: DataStoreTag,
    private val subscriptionPlanRepository: SubscriptionPlanRepository
) : ViewModel() {

    /**
     * Starts true, so the first connected value emits nothing. An event is sent only after a real
     * drop followed by a reconnection.
     */
    private var canSend = true

    private val connectionFlow = connectionLiveData.asFlow()
    /**
     * A default Channel has no buffer, so each send suspends its coroutine until eventFlow is
     * being collected.
     */
    private val eventChannel = Channel<BuyLeadsDetailsViewState>()
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Typed Any, so observers must cast to the view-state type each repository flow emits.
     */
    val primaryStateLiveData = MutableLiveData<Any>()
    val secondaryStateLiveData = MutableLiveData<Any>()
    val tertiaryStateLiveData = MutableLiveData<Any>()
    val extraStateLiveData = MutableLiveData<Any>()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            basePreferencesManager.businessPreferencesFlow().collect { }
        }
        // The stored KYC (Aadhaar) status decides whether sending a quote asks for KYC first.
        viewModelScope.launch(Dispatchers.IO) {
            (basePreferencesManager as PreferencesDataStore).aadhaarVerifiedFlow().collect { extraStateLiveData.postValue(it) }
        }
        viewModelScope.launch(Dispatchers.IO) {
            // collectLatest cancels unfinished handling of the previous value. Example: true does
            // nothing, false sets canSend false, and a later true resets it and sends FIRST once.
            connectionFlow.collectLatest { isConnected ->
                if (isConnected) {
                    if (!canSend) {
                        canSend = true
                        eventChannel.send(BuyLeadsDetailsStatus.FIRST)
                    }
                } else {
                    canSend = false
                }
            }
        }
    }

    /**
     * Preferences are read on the IO dispatcher. launchIn(viewModelScope) then collects each
     * repository flow on the scope's main dispatcher, which is why onEach can assign .value
     * directly.
     */
    fun setStateEventList(receivedRfqState: BuyLeadsDetailsState) {
        viewModelScope.launch(Dispatchers.IO) {
            when (receivedRfqState) {
                is ReceivedRfqDetail -> {
                    // Guests are identified by their user id and logged-in users by their business
                    // id.
                    val businessId =
                        if (basePreferencesManager.isLoggedIn().first()
                                .not()
                        ) basePreferencesManager.userIdFlow().first() else
                            basePreferencesManager.businessPreferencesFlow().first().businessId
                    receivedRfqDetailRepository.getReceivedRfqDetail(
                        token = basePreferencesManager.getAccessToken().first(),
                        entityId = businessId,
                        rfqId = receivedRfqState.id
                    ).onEach { receivedRfqDetailViewState ->
                        primaryStateLiveData.value = receivedRfqDetailViewState
                    }.launchIn(viewModelScope)
                }
                is GetMyListingsForBuyLead -> {
                    val ownerBusinessId =
                        if (basePreferencesManager.isLoggedIn().first()
                                .not()
                        ) basePreferencesManager.userIdFlow().first() else
                            basePreferencesManager.businessPreferencesFlow().first().businessId
                    // Despite its name, this value holds the access token, which is passed as the
                    // first repository argument.
                    val businessId = basePreferencesManager.getAccessToken().first()
                    receivedRfqDetailRepository.getMyListingsForBuyLead(
                        businessId,
                        receivedRfqState.rfqId,
                        ownerBusinessId
                    )
                        .onEach { myListingViewState ->
                            secondaryStateLiveData.value = myListingViewState
                        }.launchIn(viewModelScope)
                }
                is GetSubscriptionCount -> {
                    val businessId = basePreferencesManager.getAccessToken().first()
                    // The access token comes first, then the business id stored in the
                    // GetSubscriptionCount request.
                    subscriptionPlanRepository.getSubscriptionCount(businessId, receivedRfqState.businessId)
                        .onEach { subscriptionCountViewState ->
                            tertiaryStateLiveData.value = subscriptionCountViewState
                        }.launchIn(viewModelScope)
                }
            }
        }
    }

    /**
     * A guest gets SECOND on the channel and no request is made.
     */
    fun getSubscriptionCount() {
        viewModelScope.launch {
            if (basePreferencesManager.isLoggedIn().first().not()) {
                eventChannel.send(BuyLeadsDetailsStatus.SECOND)
            } else {
                val myBusinessId = basePreferencesManager.businessPreferencesFlow().first().businessId
                setStateEventList(
                    GetSubscriptionCount(
                        myBusinessId
                    )
                )
            }
        }
    }

    /**
     * Guests get SECOND. A logged-in user whose business id equals createdBusinessId gets THIRD.
     * Anyone else triggers loading of their listings for the rfq id.
     */
    fun isBusinessUser(createdBusinessId: String, id: String) {
        viewModelScope.launch {
            if (basePreferencesManager.isLoggedIn().first().not()) {
                eventChannel.send(BuyLeadsDetailsStatus.SECOND)
            } else {
                if (basePreferencesManager.businessPreferencesFlow()
                        .first().businessId == createdBusinessId
                ) {
                    eventChannel.send(BuyLeadsDetailsStatus.THIRD)
                } else {
                    setStateEventList(GetMyListingsForBuyLead(id))
                }
            }
        }
    }

    fun navigateToCreateQuote(type: String) {
        viewModelScope.launch {
            eventChannel.send(NavigateToCreateQuote(type))
        }
    }

    fun subscriptionCountResult(data: SubscriptionCount) {
        viewModelScope.launch {
            // A null remaining count is treated as 0, so it falls through to the warning. Example:
            // with 3 remaining, a guest or an active business gets Error.INSTANCE and an inactive
            // business gets Empty.INSTANCE.
            if ((data.businessListingRemainingCount ?: 0) > 0) {
                if (basePreferencesManager.isLoggedIn().first().not()) {
                    eventChannel.send(BuyLeadsDetailsError.INSTANCE)
                } else {
                    if (basePreferencesManager.businessPreferencesFlow().first().isActive) {
                        eventChannel.send(BuyLeadsDetailsError.INSTANCE)
                    } else {
                        eventChannel.send(BuyLeadsDetailsEmpty.INSTANCE)
                    }
                }
            } else {
                val isUser =
                    basePreferencesManager.userRoleFlow().first().lowercase()
                        .let {
                            // Substring match on the lowercased role, so "Business_Owner" yields
                            // true and "admin" yields false.
                            it.contains("user") || it.contains("owner")
                        }
                // The raw count is sent, so it may be null or zero.
                eventChannel.send(SubscriptionWarning(data.businessListingRemainingCount, isUser))
            }
        }
    }

    /**
     * Lets the screen push any view state through the same channel, so it reaches collectors in
     * send order alongside the other events.
     */
    fun setEvent(event: BuyLeadsDetailsViewState) {
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }
}

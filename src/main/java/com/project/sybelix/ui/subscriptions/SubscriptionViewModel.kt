/*
 * Backs the subscription screens. Requests go through setStateEvent, which reads the access token
 * on the IO dispatcher and starts the matching repository flow in viewModelScope; each flow feeds
 * its own LiveData. The screen hands results back through setUpScreen, activePlan, setDeActivePlan
 * and setTopupData, which turn them into TaskEvents on a channel the screen collects. The business
 * comes from stored preferences, or, for cancel and renew, from the subscription stored by
 * updateSubscription. The active status reloads by itself when connectivity returns.
 */
package com.project.sybelix.ui.subscriptions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.business.domain.model.renewStatus.RenewStatusData
import com.project.sybelix.business.domain.model.subscription.CancelSubscription
import com.project.sybelix.business.domain.model.subscriptionList.SubscriptionPlan
import com.project.sybelix.business.domain.model.topupList.TopupPlan
import com.project.sybelix.business.repository.SubscriptionsRepository
import com.project.sybelix.business.repository.TopupRepository
import com.project.sybelix.datasource.network.models.activeSubscription.ActiveSubscriptionNetworkResponse
import com.project.sybelix.datasource.network.models.activeSubscription.ActiveSubscriptionResponseData
import com.project.sybelix.datasource.network.models.cancelSubscription.CancelSubscriptionRequest
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Subscription screens: the active plan of the chosen business, or, without one, the plan list;
 * top-up plans; renewal check and cancellation. Results come as DataState LiveData, screen
 * changes as one-off TaskEvents.
 */
class SubscriptionViewModel(
    connectionLiveData: LiveData<Boolean>,
    private val subscriptionsRepository: SubscriptionsRepository,
    private val topupRepository: TopupRepository,
    private val basePreferencesManager: DataStoreTag
) : ViewModel() {

    /**
     * A rendezvous channel: send suspends until the screen collects, and receiveAsFlow hands each
     * event to a single collector. An event sent while nothing collects therefore waits instead of
     * being dropped.
     */
    private val taskEventChannel = Channel<TaskEvent>()
    val taskEvent = taskEventChannel.receiveAsFlow()

    private val _dataState = MutableLiveData<DataState<List<SubscriptionPlan>>>()
    val dataState: LiveData<DataState<List<SubscriptionPlan>>> get() = _dataState

    private val _activeDataState = MutableLiveData<DataState<ActiveSubscriptionNetworkResponse>>()
    val activeDataState: LiveData<DataState<ActiveSubscriptionNetworkResponse>> get() = _activeDataState

    private val _topupDataState = MutableLiveData<DataState<List<TopupPlan>>>()
    val topupDataState: LiveData<DataState<List<TopupPlan>>> get() = _topupDataState

    /**
     * Top-up pages carry no DataState wrapper, unlike the other results here.
     */
    private val _topupDataStateApp = MutableLiveData<PagingData<TopupPlan>>()
    val topupDataStateApp: LiveData<PagingData<TopupPlan>> get() = _topupDataStateApp

    private val _cancelSubscription = MutableLiveData<DataState<CancelSubscription>>()
    val cancelSubscription: LiveData<DataState<CancelSubscription>> get() = _cancelSubscription

    private val _renewState = MutableLiveData<DataState<RenewStatusData>>()
    val renewState: LiveData<DataState<RenewStatusData>> get() = _renewState

    /** The active subscription on screen; cancel and renew act on its business. */
    private var activeSubscription: ActiveSubscriptionResponseData? = null

    /**
     * Starts as true, so a first online value causes no reload; only a true that follows a false
     * does.
     */
    private var isConnected = true

    init {
        // Reloads the subscription status once the connection comes back after being lost
        viewModelScope.launch(Dispatchers.IO) {
            // Example: the values true, false, true reload once, at the third. The values false,
            // true reload at the second, because the first value cleared the flag.
            connectionLiveData.asFlow().collectLatest { online ->
                if (online && !isConnected) getSubscriptionStatus()
                isConnected = online
            }
        }
    }

    /** Business owners use the selected business, other users the default business id. */
    private suspend fun businessId(): String =
        if (!basePreferencesManager.isActiveFlow().first()) {
            // When the active flag is false, the default business id is used. It may be empty, and
            // getSubscriptionStatus treats an empty id as no business chosen.
            basePreferencesManager.defaultBusinessIdFlow().first()
        } else {
            // When the flag is set, the id comes from the stored business preferences.
            basePreferencesManager.businessPreferencesFlow().first().businessId
        }

    private fun setStateEvent(stateEvent: UserSubscriptionEvent) {
        viewModelScope.launch(Dispatchers.IO) {
            // The token is read once per request and passed to whichever repository call the event
            // selects.
            val token = basePreferencesManager.accessTokenFlow().first()
            when (stateEvent) {
                // Each branch launches its flow in viewModelScope, not in this IO coroutine.
                // Collection therefore continues after this block returns, and LiveData values are
                // set on the main dispatcher.
                UserSubscriptionEvent.getSubscription ->
                    subscriptionsRepository.getAllSubscriptionPlans(token)
                        .onEach { _dataState.value = it }.launchIn(viewModelScope)
                // The top-up list is requested for the business from businessId(), not for the
                // stored subscription.
                UserSubscriptionEvent.getTopup ->
                    // Cached, so that a view made again (the tab opened again) can submit the same pages.
                    topupRepository.getAllTopupPlansApp(token, businessId()).cachedIn(viewModelScope)
                        .onEach { _topupDataStateApp.value = it }.launchIn(viewModelScope)
                // Cancel and renew use the business of the subscription stored by
                // updateSubscription, falling back to businessId() when none is stored.
                UserSubscriptionEvent.cancelSubscription ->
                    subscriptionsRepository.cancelSubscription(
                        token, CancelSubscriptionRequest(activeSubscription?.business ?: businessId())
                    ).onEach { _cancelSubscription.value = it }.launchIn(viewModelScope)
                UserSubscriptionEvent.CheckRenewStatus ->
                    subscriptionsRepository.checkRenewStatus(token, activeSubscription?.business ?: businessId())
                        .onEach { _renewState.value = it }.launchIn(viewModelScope)
                is UserSubscriptionEvent.subscribeToWallet ->
                    subscriptionsRepository.subscribeToWallet(token, stateEvent.amount).launchIn(viewModelScope)
                is UserSubscriptionEvent.getActiveSubscription ->
                    subscriptionsRepository.getActiveSubscriptionPlan(token, stateEvent.data)
                        .onEach { _activeDataState.value = it }.launchIn(viewModelScope)
            }
        }
    }

    /** Asks for the active plan of the chosen business; with none chosen the screen asks for one. */
    fun getSubscriptionStatus() = viewModelScope.launch {
        // An empty id sends the alert event instead of a request. A non-empty id asks for that
        // business's active plan.
        val businessId = businessId()
        if (businessId.isEmpty()) {
            taskEventChannel.send(TaskEvent.ChooseBusinessAlert)
        } else {
            setStateEvent(UserSubscriptionEvent.getActiveSubscription(businessId))
        }
    }

    /** An active plan shows its card; a response without an active one shows the plan list. */
    fun setUpScreen(data: ActiveSubscriptionNetworkResponse) = viewModelScope.launch {
        // A null data field means there is no active plan, so the event's flag is false and the
        // event carries null.
        val active = data.data
        taskEventChannel.send(
            TaskEvent.SubscriptionStatus(active != null, active)
        )
    }

    /**
     * Sending runs in a coroutine because send suspends until the screen collects the event.
     */
    fun activePlan(data: ActiveSubscriptionResponseData) = viewModelScope.launch {
        taskEventChannel.send(TaskEvent.ActiveSubscriptionStatus(data))
    }

    fun updateSubscription(data: ActiveSubscriptionResponseData) {
        // Only stores the plan and makes no request. Later cancel and renew calls act on its
        // business.
        activeSubscription = data
    }

    /**
     * Requests the plan list, and setDeActivePlan later turns that result into an event.
     */
    fun deActivePlan() = setStateEvent(UserSubscriptionEvent.getSubscription)

    fun setDeActivePlan(data: List<SubscriptionPlan>) = viewModelScope.launch {
        taskEventChannel.send(TaskEvent.deActiveSubscriptionStatus(data))
    }

    /**
     * Each call starts a new cached paging flow for the current business.
     */
    fun getTopupplan() = setStateEvent(UserSubscriptionEvent.getTopup)

    fun setTopupData(data: List<TopupPlan>) = viewModelScope.launch {
        taskEventChannel.send(TaskEvent.TopupData(data))
    }

    /**
     * Call updateSubscription first so that renewal and cancellation target the plan on screen
     * rather than the stored business id.
     */
    fun checkRenewStatus() = setStateEvent(UserSubscriptionEvent.CheckRenewStatus)

    fun cancelSubscription() = setStateEvent(UserSubscriptionEvent.cancelSubscription)
}

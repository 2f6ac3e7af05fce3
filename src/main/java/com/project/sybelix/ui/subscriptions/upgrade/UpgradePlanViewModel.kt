/*
 * Loads upgrade subscription plans for the current business and exposes them as LiveData, and
 * signals a reload when connectivity returns. getPlans wraps a type in a GetUpgradePlans event for
 * setStateEvent, which reads the business id and access token from preferences, builds an
 * UpgradePlansRequest and collects the repository flow into _dataState, read through getDataState.
 * A collector started in init tracks connection state in isConnected and sends Reload on taskEvent
 * only when going from offline to online.
 */
package com.project.sybelix.ui.subscriptions.upgrade

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.project.sybelix.business.domain.model.subscriptionList.SubscriptionPlan
import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.business.repository.SubscriptionsRepository
import com.project.sybelix.datasource.network.models.subscriptionList.UpgradePlansRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class UpgradePlanViewModel (
    private val connectionLiveData: LiveData<Boolean>,
    private val basePreferencesManager: DataStoreTag,
    private val subscriptionsRepository: SubscriptionsRepository
): ViewModel() {

    /**
     * Starts true, so the first online value after creation sends no reload; only a preceding
     * false arms it.
     */
    private var isConnected = true

    private val isNetworkConnected: Flow<Boolean> = connectionLiveData.asFlow()

    /**
     * Rendezvous channel: send suspends until a collector of taskEvent receives, and each Reload
     * reaches one collector once.
     */
    private val taskEventChannel = Channel<TaskEvent>()
    val taskEvent = taskEventChannel.receiveAsFlow()

    private val _dataState = MutableLiveData<DataState<List<SubscriptionPlan>>>()

    init {
        // Ask for a reload when the connection comes back after being lost
        viewModelScope.launch(Dispatchers.IO) {
            isNetworkConnected.collectLatest { isOnline ->
                when (isOnline) {
                    true -> {
                        // Example: values true, false, true send one Reload, on the third value;
                        // repeated true values send nothing.
                        if (!isConnected){
                            isConnected = true
                            taskEventChannel.send(TaskEvent.Reload)
                        }
                    }
                    false -> { isConnected = false }
                }
            }
        }
    }

    fun getPlans(type:String) = viewModelScope.launch {
        setStateEvent(UpgradeSubscriptionsEvent.GetUpgradePlans(type))
    }

    fun setStateEvent(stateEvent: UpgradeSubscriptionsEvent) {
        viewModelScope.launch(Dispatchers.IO) {
            when (stateEvent) {
                is UpgradeSubscriptionsEvent.GetUpgradePlans -> {
                    val basePref = (basePreferencesManager as PreferencesDataStore)
                    // With no business preferences stored, the separate business id is used,
                    // otherwise the businessId inside them; each read takes only the first emitted
                    // value.
                    val businessId = when (!basePref.hasBusinessPreferences().first()) {
                        true -> {
                            basePref.getBusinessId().first()
                        }
                        false -> {
                            basePref.getBusinessPreferences().first().businessId
                        }
                    }
                    val token = basePref.getAccessToken().first()
                    val upgradePlansRequest = UpgradePlansRequest(
                        business = businessId,
                        type = stateEvent.type
                    )
                    // Collected in viewModelScope rather than this IO coroutine, so each state is
                    // assigned on the main thread, as setting value requires; every call starts
                    // another collection.
                    subscriptionsRepository.getUpgradePlans(token, upgradePlansRequest)
                        .onEach { dataState ->
                            _dataState.value = dataState
                    }
                    .launchIn(this@UpgradePlanViewModel.viewModelScope)
                }
            }
        }
    }

    fun getDataState(): LiveData<DataState<List<SubscriptionPlan>>> = _dataState

}

/*
 * Holds the subscription history screen's data: it turns connectivity changes into one-shot UI
 * events sent through a channel, and stores the paged history that SetStateEventAction loads when
 * setStateEvent is called. SetStateEventAction reads the repository and preferences manager that
 * this class exposes.
 */
package com.sybelix.common.ui.activities.subscriptionHistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.repository.SubscriptionPlanRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import subscription.SubscriptionHistoryItemData

class SubscriptionHistoryViewModel constructor(
    connectionLiveData: LiveData<Boolean>,
    basePreferencesManager: DataStoreTag,
    val subscriptionPlanRepository : SubscriptionPlanRepository
) : ViewModel() {

    /**
     * Starts true, so a first online signal sends nothing; only a drop to offline sets it false.
     */
    var isOnline: Boolean = true
        private set

    private val connectionFlow: Flow<Boolean> = connectionLiveData.asFlow()
    /**
     * Channel() with no capacity argument is a rendezvous channel, so each send suspends until the
     * UI collects eventFlow.
     */
    private val eventChannel: Channel<SubscriptionHistoryEvent> = Channel()
    val eventFlow: Flow<SubscriptionHistoryEvent> =  eventChannel.receiveAsFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // collectLatest cancels a send that is still suspended when a newer connectivity value
            // arrives.
            connectionFlow.collectLatest { isConnected ->
                if (!isConnected) {
                    isOnline = false
                    eventChannel.send(NoNetworkViewVisibility(true))
                } else if (!isOnline) {
                    // Once the device is back online, view must be hidden
                    isOnline = true
                    // The UI receives the refresh before the no-network view is hidden.
                    eventChannel.send(RefreshEvent.instance)
                    eventChannel.send(NoNetworkViewVisibility(false))
                }
            }
        }
    }

    val basePreferencesManager = basePreferencesManager

    val pagingDataLiveData = MutableLiveData<PagingData<SubscriptionHistoryItemData>>()

    fun setStateEvent(state: SubscriptionHistoryState) {
        viewModelScope.launch {
            SetStateEventAction(state, this@SubscriptionHistoryViewModel).run()
        }
    }
}

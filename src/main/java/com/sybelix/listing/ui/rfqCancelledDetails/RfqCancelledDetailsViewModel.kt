/*
 * Loads a cancelled RFQ's details into detailLiveData, and emits RfqCancelledDetailsLoaded on
 * eventFlow when connectivity returns after it was lost. getCancelRfq wraps the id in
 * CancelRfqDetail and passes it to setStateEventList. That method reads the business id and token
 * from DataStoreTag, then collects the repository flow on the main dispatcher. detailJob keeps the
 * current load, so each new request cancels the previous one, while the init collector runs for
 * the whole life of the ViewModel.
 */
package com.sybelix.listing.ui.rfqCancelledDetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.listing.business.repository.CancelledRfqDetailRepository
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
import kotlinx.coroutines.withContext
import state.Resource

class RfqCancelledDetailsViewModel(
    connectionLiveData: LiveData<Boolean>,
    val cancelRfqDetailRepository: CancelledRfqDetailRepository,
    val basePreferencesManager: DataStoreTag,
) : ViewModel() {
    /**
     * Starts true so that a first connected value emits nothing; an event needs a false value to
     * come first.
     */
    private var eventSent = true
    private val connectionFlow: Flow<Boolean> = connectionLiveData.asFlow()
    /**
     * A default Channel has no buffer, so send suspends the connection collector until something
     * collects eventFlow, and receiveAsFlow hands each event to only one collector.
     */
    private val eventChannel = Channel<RfqCancelledDetailsLoaded>()
    val eventFlow: Flow<RfqCancelledDetailsLoaded> = eventChannel.receiveAsFlow()
    val detailLiveData = MutableLiveData<Resource<*>>()
    private var detailJob: Job? = null

    init {
        // Sends an event once the connection comes back after it was lost
        viewModelScope.launch(Dispatchers.Default) {
            connectionFlow.collectLatest { isConnected ->
                if (isConnected) {
                    // Example: the sequence true, false, true, true sends exactly one event, on
                    // the second true.
                    if (!eventSent) {
                        eventSent = true
                        eventChannel.send(RfqCancelledDetailsLoaded)
                    }
                } else {
                    eventSent = false
                }
            }
        }
    }

    fun getCancelRfq(id : String){
        viewModelScope.launch(Dispatchers.Default) {
            setStateEventList(
                CancelRfqDetail(
                    id
                )
            )
        }
    }

    private fun setStateEventList(state: RfqCancelledDetailsContent) {
        detailJob?.cancel()
        detailJob = viewModelScope.launch(Dispatchers.Default) {
            when(state) {
                is CancelRfqDetail -> {

                    // When isBusinessActive is false the id comes from getBusinessId, otherwise
                    // from the businessId of the business preferences; first() takes the current
                    // value of each flow.
                    val isRegisteredUser = basePreferencesManager.isBusinessActive().first()
                    val businessId: String = if (!isRegisteredUser) {
                        basePreferencesManager.getBusinessId().first()
                    } else {
                        basePreferencesManager.businessPreferencesFlow().first().businessId
                    }
                    val selectedLanguage  =basePreferencesManager.getAccessToken().first()

                    // Each call cancels the previous load, so only the latest flow writes
                    // into detailLiveData.
                    withContext(Dispatchers.Main.immediate) { cancelRfqDetailRepository
                        .getCancelledRfqDetail(selectedLanguage, state.id, businessId)
                        .onEach {
                            // LiveData.value must be set on the main thread; this runs in the
                            // collector's context, taken from the main dispatcher of withContext
                            // rather than Dispatchers.Default.
                            detailLiveData.value = it as Resource<*>
                        }
                        .launchIn(this) }
                }
            }
        }
    }

}

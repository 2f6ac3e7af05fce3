/*
 * Turns connectivity changes and user requests into state for the sent RFQ details screen. A
 * reconnect after a lost connection sends one reload event through eventFlow. getSentRfq and
 * cancelSentRfq read the token and IDs from preferences, then call the repository and copy each
 * emitted Resource into rfqResultState or rfqEventState for the screen to observe.
 */
package com.sybelix.listing.ui.rfqSentDetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.listing.business.repository.SentRfqDetailRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import state.Resource

class RfqSentDetailsViewModel(
        connectionLiveData: LiveData<Boolean>,
        private val sentRfqDetailRepository: SentRfqDetailRepository,
        private val basePreferencesManager: DataStoreTag
    ) : ViewModel() {

    /**
     * Starts true, so the first true value sends nothing; only a true that follows a false sends a
     * reload.
     */
    private var connected: Boolean = true
    private val connectionFlow: Flow<Boolean> = connectionLiveData.asFlow()
    /**
     * Channel() with no capacity is a rendezvous channel, so send suspends until the screen's
     * collector takes the event.
     */
    private val eventChannel: Channel<RfqSentDetailsLoaded> =
        Channel()
    /**
     * receiveAsFlow hands each event to one collector; the screen made again after a turn collects anew.
     */
    val eventFlow: Flow<RfqSentDetailsLoaded> =
        eventChannel.receiveAsFlow()

    val rfqResultState: MutableLiveData<Resource<*>> = MutableLiveData()
    val rfqEventState: MutableLiveData<Resource<*>> = MutableLiveData()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Sends a reload event once the connection comes back after being lost
            connectionFlow.collectLatest {
                if (it) {
                    if (!connected) {
                        connected = true
                        eventChannel.send(RfqSentDetailsLoaded)
                    }
                } else {
                    connected = false
                }
            }
        }
    }

    fun cancelSentRfq(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            setStateEventList(CancelRfq(id))
        }
    }

    fun getSentRfq(id: String){
        viewModelScope.launch(Dispatchers.IO) {
            setStateEventList(SentRfqDetail(id))
        }
    }

    /**
     * Called from inside an IO coroutine but starts its own coroutine in viewModelScope, so the
     * caller does not wait for it.
     */
    private fun setStateEventList(sentRfqState: RfqSentDetailsContent) {
        viewModelScope.launch(Dispatchers.IO) {
            when(sentRfqState) {
                is SentRfqDetail -> {
                    // A personal account sends its user ID as businessId; a business account sends
                    // the stored business ID.
                    val isBusinessLogin = basePreferencesManager.isBusinessUser().first()
                    val businessId = if(!isBusinessLogin) {
                        basePreferencesManager.getUserId().first()
                    } else {
                        basePreferencesManager.businessPreferencesFlow().first().businessId
                    }
                    val accessToken = basePreferencesManager.getAccessToken().first()
                    // launchIn(viewModelScope) collects on the viewModelScope dispatcher, not the
                    // IO coroutine, so each emission sets the LiveData value there, and collection
                    // stops when the ViewModel is cleared.
                    sentRfqDetailRepository.getSentRfqDetail(
                        accessToken,
                        sentRfqState.id,
                        businessId
                    ).onEach { sentRfq -> rfqResultState.value = sentRfq as Resource<*> }
                        .launchIn(viewModelScope)
                }
                is CancelRfq -> {
                    val accessToken = basePreferencesManager.getAccessToken().first()
                    sentRfqDetailRepository.cancelSentRfq(accessToken, sentRfqState.id)
                        .onEach { cancelSentRfqState -> rfqEventState.value = cancelSentRfqState as Resource<*> }
                        .launchIn(viewModelScope)
                }
            }
        }
    }
}

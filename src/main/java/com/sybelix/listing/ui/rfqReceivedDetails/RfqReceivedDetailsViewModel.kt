/*
 * Loads the details of a received RFQ, accepts a quote or rejects the RFQ, and publishes the
 * Resource values of each repository flow into a LiveData for that action. Every request goes
 * through setStateEventList, which reads the token, and for a detail load the entity id, from
 * DataStoreTag before it calls a repository. The view model also watches connectivity and sends
 * RfqReceivedDetailsLoaded on eventFlow when the connection comes back after a drop.
 */
package com.sybelix.listing.ui.rfqReceivedDetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.listing.business.repository.ReceivedRfqDetailRepository
import com.sybelix.listing.business.repository.RfqRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import state.Resource

class RfqReceivedDetailsViewModel constructor(
    connectionLiveData: LiveData<Boolean>,
    private val receivedRfqDetailRepository: ReceivedRfqDetailRepository,
    private val basePreferencesManager: DataStoreTag,
    private val rfqRepository: RfqRepository
) : ViewModel() {

    // listen to connectionLiveData using Flow ;
    val connectionFlow = connectionLiveData.asFlow()
    /**
     * Starts as true, so a first emission of true sends no event; only a false followed by a true
     * sends one.
     */
    var isConnected = true

    /**
     * A Channel created with no capacity is a rendezvous channel, so send suspends until an
     * eventFlow collector takes the event, and each event reaches only one collector.
     */
    private val eventChannel = Channel<RfqReceivedDetailsLoaded>()
    val eventFlow = eventChannel.receiveAsFlow()

    val receivedRfqLiveData = MutableLiveData<Resource<*>>()
    val acceptedRfqLiveData = MutableLiveData<Resource<*>>()
    val rejectedRfqLiveData = MutableLiveData<Resource<*>>()

    init {
        /** Send an event when the Internet comes back. */
        viewModelScope.launch(Dispatchers.IO) {
            connectionFlow.collectLatest {
                if (it) {
                    if (!isConnected) {
                        isConnected = true
                        eventChannel.send(RfqReceivedDetailsLoaded)
                    }
                } else {
                    isConnected = false
                }
            }
        }
    }


    /**
     * Launches on IO, and setStateEventList then launches its own coroutine, so this returns at
     * once.
     */
    fun getReceivedRfq(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            setStateEventList(LoadRfqDetail(id))
        }
    }

    /**
     * Every call starts a new coroutine on IO and branches on the runtime type of the request.
     */
    fun setStateEventList(receivedRfqState: RfqReceivedDetailsContent) {
        viewModelScope.launch(Dispatchers.IO) {
            when (receivedRfqState) {
                is LoadRfqDetail -> {
                    // When a business is active, the business id is used as the entity id;
                    // otherwise the user id is used.
                    val isSupplier = basePreferencesManager.isBusinessActive().first()
                    val entityId = if (isSupplier) {
                        val businessPreferences = basePreferencesManager.getBusinessPreferences().first()
                        businessPreferences.businessId
                    } else {
                        basePreferencesManager.getUserId().first()
                    }
                    val token = basePreferencesManager.getToken().first()
                    val receivedRfqResponse = receivedRfqDetailRepository.getReceivedRfqDetail(
                        token = token,
                        entityId = entityId,
                        rfqId = receivedRfqState.id
                    )
                    // launchIn(viewModelScope) collects on the main dispatcher, which is why the
                    // value can be set directly here instead of through postValue.
                    receivedRfqResponse.onEach {
                        receivedRfqLiveData.value = it as Resource<*>
                    }.launchIn(viewModelScope)
                }
                is AcceptQuote -> {
                    val token = basePreferencesManager.getToken().first()
                    val acceptQuote = rfqRepository.acceptAsItIs(
                        token,
                        receivedRfqState.rfqId,
                        receivedRfqState.quoteId
                    )
                    acceptQuote.onEach { resource ->
                        acceptedRfqLiveData.value = resource as Resource<*>
                    }.launchIn(viewModelScope)
                }
                is RejectRfq -> {
                    val token = basePreferencesManager.getToken().first()
                    val rejectedRfq = receivedRfqDetailRepository.rejectRfq(
                        token = token, rfqId = receivedRfqState.id
                    )
                    rejectedRfq.onEach {
                        rejectedRfqLiveData.value = it
                    }.launchIn(viewModelScope)
                }
            }
        }

    }

    /**
     * Wraps the id in RejectRfq; the result arrives later in rejectedRfqLiveData.
     */
    fun rejectReceivedRfq(rfqId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            setStateEventList(RejectRfq(rfqId))
        }
    }

}

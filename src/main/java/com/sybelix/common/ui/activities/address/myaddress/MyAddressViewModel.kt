/*
 * Loads and deletes a user's saved addresses, reading an auth token from DataStoreTag before each
 * repository call and publishing ViewState results through LiveData. addressList fills
 * addressListState. deleteAddress passes a DeleteAddress event to setTaskEvent, which clears a
 * matching default address and streams the delete result into taskStateLiveData. One-off events
 * leave through a rendezvous channel exposed as eventFlow, and init watches connectivity so that a
 * restored connection emits one MyAddressNoOp.
 */
package com.sybelix.common.ui.activities.address.myaddress

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.result.ViewState
import com.sybelix.common.business.domain.model.address.Address
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.repository.AddressRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger

class MyAddressViewModel
constructor(
    connectionLiveData: LiveData<Boolean>,
    private val addressRepository: AddressRepository,
    private val basePreferencesManager: DataStoreTag
) : ViewModel() {
    
    // Starts true, so the first connected value sends nothing; only a false arms it, and the next
    // true resets it and sends one no-op.
    var canSendNoOp = true
    private val connectionFlow = connectionLiveData.asFlow()
    
    val taskStateLiveData: MutableLiveData<ViewState> = MutableLiveData()
    val taskState: LiveData<ViewState> = taskStateLiveData
    
    // Channel() has no buffer, so every send suspends until eventFlow is collected, and
    // receiveAsFlow hands each event to only one collector.
    private val eventChannel: Channel<MyAddressRoot> = Channel()
    val eventFlow: Flow<MyAddressRoot> = eventChannel.receiveAsFlow()
    
    
    private var listToDelete: MutableList<Int> = mutableListOf()
    
    val addressListState: MutableLiveData<ViewState> = MutableLiveData()
    
    internal fun setAddressList(list: List<Address?>?) {
        viewModelScope.launch {
            // A null list becomes empty and null entries are dropped, so [a, null] sends [a]; the
            // coroutine waits here until a collector receives it.
            eventChannel.send(SetAddressList(list.orEmpty().filterNotNull()))
        }
    }
    
    private fun setTaskEvent(taskEvent: MyAddressRoot) {
        viewModelScope.launch {
            when (taskEvent) {
                is SetAddressList -> {
                    return@launch
                }
                
                is DeleteAddress -> {
                    val addressId = taskEvent.id
                    
                    // This runs in its own coroutine and is not awaited, so clearing the default
                    // and the repository delete proceed in no fixed order.
                    deleteDefaultAddress(addressId)
                    // actual delete happening
                    addressRepository.deleteAddress(basePreferencesManager.getToken().first(), addressId)
                        .onEach {
                            // viewModelScope dispatches on the main thread, so value can be set
                            // directly instead of posted.
                            taskStateLiveData.value = it
                        }
                        .launchIn(viewModelScope)
                }
                
                else -> {}
            }
        }
    }
    
    private fun deleteDefaultAddress(id: String) {
        viewModelScope.launch {
            val defaultAddressId = basePreferencesManager.getDefaultAddress().first()._id
            StringBuilder().apply {
                append("Default Address id ")
                append(defaultAddressId)
            }.toString().makeCoroutineDebugLog()
            // check if the default flag is enabled
            // if it is then disable it
            Logger.log()
            val getCurrentDefault = basePreferencesManager.getDefaultAddress().first()
            // The default is cleared to null only when the deleted id equals the stored default
            // id; otherwise it is kept.
            if (getCurrentDefault._id == id) {
                Logger.log()
                basePreferencesManager.setDefaultAddress(
                    address = null
                )
            } else {
                Logger.log()
            }
        }
    }
    
    init {
        viewModelScope.launch(Dispatchers.Main) {
            
            // collectLatest cancels handling of an older value when a newer one arrives; for the
            // values true, false, true, exactly one no-op is sent, on the third.
            connectionFlow.collectLatest { connected ->
                
                when (connected) {
                    true -> {
                        if (!canSendNoOp) {
                            // connection is back: send a single no-op event
                            canSendNoOp = true
                            eventChannel.send(MyAddressNoOp.instance)
                            
                        }
                    }
                    
                    false -> {
                        canSendNoOp = false
                    }
                    
                }
            }
        }
    }
    
    fun addressList() {
        val addressStateEvent: MyAddressBase = MyAddressDefault.instance
        viewModelScope.launch {
            when (addressStateEvent) {
                is MyAddressDefault -> {
                    // The token is read once through first(). Each call starts a new collection,
                    // so repeated calls leave several collectors writing addressListState until
                    // their flows end or the ViewModel is cleared.
                    addressRepository
                        .addressList(
                            basePreferencesManager.getToken().first()
                        )
                        .onEach {
                            /** Log here for debugging only
                             * **/
                            Logger.log {
                                it.toString()
                            }
                            addressListState.value = it
                            
                        }.launchIn(viewModelScope)
                }
                
                else -> {}
            }
        }
    }
    
    internal fun deleteAddress(id: String) {
        viewModelScope.launch {
            basePreferencesManager.getToken().toString().makeCoroutineDebugLog("::Token")
            // setTaskEvent launches its own coroutine, so this returns without waiting for the
            // delete.
            setTaskEvent(DeleteAddress(id))
        }
    }
}

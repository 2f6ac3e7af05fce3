/*
 * Holds the address form's shared state: request results go into a LiveData that the screen
 * observes, and one-off events go through a channel that the screen collects as a flow.
 */
package com.sybelix.common.ui.activities.address.addnewaddress

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.result.ViewState
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.repository.AddAddressRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class AddNewAddressViewModel(
    val addressRepository: AddAddressRepository,
    val basePreferencesManager: DataStoreTag
): ViewModel(){
    internal val _state = MutableLiveData<ViewState>()
    val state: LiveData<ViewState> = _state

    /**
     * Each event sent here reaches only one collector, and send waits until a collector takes it.
     */
    internal val eventChannel = Channel<AddressSelectedEvent>()
    val eventFlow = eventChannel.receiveAsFlow()
}

/*
 * Runs an add or update request for the address form. It reads the current token, calls the
 * matching repository method, and pushes each ViewState the repository emits into _state for the
 * screen.
 */
package com.sybelix.common.ui.activities.address.addnewaddress

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger

internal fun AddNewAddressViewModel.setStateEvent(
    addNewAddressStateEvent: AddressBase
) {
    viewModelScope.launch {
        // Any AddressBase subtype other than these two starts no request.
        when (addNewAddressStateEvent) {
            is AddNewAddress -> {
                Gson().toJson(addNewAddressStateEvent.addressRequest)
                Logger.log()

                // first() takes only the current access token and stops collecting, so later token
                // changes do not restart the request.
                val token = basePreferencesManager.getToken().first()

                // launchIn starts a separate collection in viewModelScope, which keeps running
                // after this coroutine ends and stops when the view model is cleared.
                addressRepository.addNewAddress(
                    token,
                    addNewAddressStateEvent.addressRequest
                ).onEach {
                    // Setting value directly requires the main thread. Collection runs in
                    // viewModelScope on the main dispatcher, so each emission is applied in order.
                    _state.value = it
                }.launchIn(viewModelScope)
            }
            is UpdateAddress -> {
                Gson().toJson(addNewAddressStateEvent.addressRequest)
                Logger.log()
                val token = basePreferencesManager.getToken().first()

                addressRepository.updateAddress(
                    token,
                    addNewAddressStateEvent.addressRequest
                ).onEach {
                    _state.value = it
                }.launchIn(viewModelScope)

            }
        }
    }
}

/*
 * Sends one AddressSelectedEvent into the view model's event channel from a coroutine.
 */
package com.sybelix.common.ui.activities.address.addnewaddress

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun AddNewAddressViewModel.navigateBack() {
    viewModelScope.launch {
        eventChannel.send(AddressSelectedEvent)
    }
}

package com.sybelix.common.ui.activities.address.addnewaddress

import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.model.address.Address
import address.Address as AddressEntry
import kotlinx.coroutines.launch
import logging.Logger

/**
 * A null addressDetails produces a null Address, which clears the stored default address.
 */
internal fun AddNewAddressViewModel.addDefaultAddress(addressDetails: AddressEntry?) {
    viewModelScope.launch {
        addressDetails.toString()
        Logger.log()
        val address: Address? = addressDetails?.let(::toAddress)

        basePreferencesManager.setDefaultAddress(address)
    }
}

/** A saved address as the address book and its callers hold it. */
internal fun toAddress(it: AddressEntry): Address =
    // Field order here must match the Address constructor's parameter order, since arguments
    // are positional.
    Address(
        it.label,
        it.district,
        it.line1,
        it.area,
        it.city,
        it.state,
        it.pinCode,
        it.landmark,
        it.defaultFlag,
        it._id
    )

/*
 * Rebuilds an Address from the address keys in each Preferences snapshot and forwards it to the
 * wrapped collector. Missing text fields become empty strings, so even an empty store yields a
 * complete Address object.
 */
package com.sybelix.common.business.domain.utils.dataStore

import androidx.datastore.preferences.core.Preferences
import com.sybelix.common.business.domain.model.address.Address
import kotlinx.coroutines.flow.FlowCollector

class UserAddressMapper constructor(
    @JvmField val collector: FlowCollector<Address>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {

        val label = value[PreferenceKeys.ADDRESS_LABEL] ?: ""
        val district = value[PreferenceKeys.ADDRESS_DISTRICT] ?: ""
        val state = value[PreferenceKeys.ADDRESS_STATE] ?: ""
        val addressLine1 = value[PreferenceKeys.ADDRESS_LINE_1] ?: ""
        val area = value[PreferenceKeys.ADDRESS_AREA] ?: ""
        val city = value[PreferenceKeys.ADDRESS_CITY] ?: ""
        // A missing pin code becomes 0, not an empty string.
        val pinCode = value[PreferenceKeys.ADDRESS_PIN_CODE] ?: 0
        val landmark = value[PreferenceKeys.ADDRESS_LANDMARK] ?: ""
        val userId = value[PreferenceKeys.ADDRESS_USER_ID] ?: ""

        // defaultFlag is always set to true, and _id takes the value stored under ADDRESS_USER_ID.
        val address = Address(
            label = label,
            state = state,
            district = district,
            line1 = addressLine1,
            area = area,
            city = city,
            pincode = pinCode,
            landmark = landmark,
            defaultFlag = true,
            _id = userId
        )

        collector.emit(address)
    }
}

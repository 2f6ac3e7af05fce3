/*
 * Describes the navigation action to the add-new-address screen: actionId names the destination,
 * and arguments packs the optional Address under the key "address". Equality and hash depend only
 * on address.
 */
package com.sybelix.common.ui.activities.address.myaddress

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.sybelix.common.R.id as IdRes

import com.sybelix.common.business.domain.model.address.Address

import java.io.Serializable

class MyAddressFragmentToAddNewAddressDirections(
    val address: Address?
) : NavDirections {
    override val actionId: Int = IdRes.action_myAddressFragment_to_addNewAddressFragment

    override val arguments: Bundle
        get() {
            val __result = Bundle()
            // The check is on the class, not the value, so a null address is still stored under
            // the key. Parcelable wins when both interfaces apply, and the bundle stays empty when
            // neither does.
            if (Parcelable::class.java.isAssignableFrom(Address::class.java)) {
                __result.putParcelable("address", address as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Address::class.java)) {
                __result.putSerializable("address", address as Serializable?)
            }
            return __result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as MyAddressFragmentToAddNewAddressDirections
        if (address != other.address) return false

        return true
    }

    override fun hashCode(): Int {
        // A null address hashes to 0, which keeps hashing consistent with equals, where two null
        // addresses are equal.
        return address?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ActionMyAddressFragmentToAddNewAddressFragment(address=$address)"
    }
}

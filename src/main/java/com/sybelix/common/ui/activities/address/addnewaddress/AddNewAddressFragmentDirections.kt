package com.sybelix.common.ui.activities.address.addnewaddress

import android.os.Bundle
import androidx.navigation.NavDirections
import com.sybelix.common.R.id as IdRes

/**
 * Directions out of the add-address screen: back to the address list ("home" of the address
 * graph), which the action pops to so the saved form leaves the back stack.
 */
class AddNewAddressFragmentDirections private constructor() {
    private data class ActionAddNewAddressToHome(
        val editLayout: Boolean,
        val mode: String
    ) : NavDirections {
        override val actionId: Int = IdRes.action_addNewAddressFragment_to_myAddressFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putBoolean("editLayout", editLayout)
                putString("mode", mode)
            }
    }

    companion object {
        fun actionAddNewAddressToHome(editLayout: Boolean, mode: String): NavDirections =
            ActionAddNewAddressToHome(editLayout, mode)
    }
}

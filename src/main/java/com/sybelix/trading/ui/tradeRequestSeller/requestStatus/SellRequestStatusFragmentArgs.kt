/*
 * Reads the required status string for the sell request status screen out of a navigation Bundle.
 */
package com.sybelix.trading.ui.tradeRequestSeller.requestStatus

import android.os.Bundle
import androidx.navigation.NavArgs

data class SellRequestStatusFragmentArgs(
    val status: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SellRequestStatusFragmentArgs {
            bundle.setClassLoader(SellRequestStatusFragmentArgs::class.java.classLoader)
            // fromBundle throws IllegalArgumentException when the status key is absent and also
            // when it is present but null, so a returned instance always holds a non-null status.
            val __status : String?
            if (bundle.containsKey("status")) {
                __status = bundle.getString("status")
                if (__status == null) {
                    throw IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"status\" is missing and does not have an android:defaultValue")
            }
            return SellRequestStatusFragmentArgs(__status)
        }
    }
}

/*
 * Holds the single required status string for the buy-request status screen and rebuilds it from a
 * Bundle, failing instead of defaulting.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.requeststatus

import android.os.Bundle
import androidx.navigation.NavArgs

data class BuyRequestStatusFragmentArgs(
  public val status: String,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BuyRequestStatusFragmentArgs {
      bundle.setClassLoader(BuyRequestStatusFragmentArgs::class.java.classLoader)
      val __status : String?
      if (bundle.containsKey("status")) {
        // A key that is present but holds null and a missing key both throw
        // IllegalArgumentException, so a built instance never has a null status.
        __status = bundle.getString("status")
        if (__status == null) {
          throw IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"status\" is missing and does not have an android:defaultValue")
      }
      return BuyRequestStatusFragmentArgs(__status)
    }
  }
}

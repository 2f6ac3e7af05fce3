/*
 * Rebuilds the trade lead id argument from a navigation Bundle. fromBundle throws
 * IllegalArgumentException when the key is present with a null value, and uses a fixed default
 * when the key is absent.
 */
package com.sybelix.trading.ui.emdTransaction.sellOfferemdPayment

import android.os.Bundle
import androidx.navigation.NavArgs

public data class SellOfferEmdDetailsArgs(
  public val tradeLeadId: String
) : NavArgs {
  public override fun toString(): String = "SellOfferEMDDetailsFragmentArgs(tradeLeadId=$tradeLeadId)"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SellOfferEmdDetailsArgs {
      // Setting the class loader before reading lets the Bundle unparcel its contents with this
      // app's classes.
      bundle.setClassLoader(SellOfferEmdDetailsArgs::class.java.classLoader)
      val __tradeLeadId : String?
      if (bundle.containsKey("tradeLeadId")) {
        __tradeLeadId = bundle.getString("tradeLeadId")
        if (__tradeLeadId == null) {
          throw IllegalArgumentException("Argument \"tradeLeadId\" is marked as non-null but was passed a null value.")
        }
      } else {
        // If the key is absent, the id becomes the literal string "true", never null.
        __tradeLeadId = "true"
      }
      return SellOfferEmdDetailsArgs(__tradeLeadId)
    }
  }
}

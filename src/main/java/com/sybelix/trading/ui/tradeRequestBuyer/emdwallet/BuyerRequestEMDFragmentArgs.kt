/*
 * Rebuilds the typed arguments of the buyer request EMD screen from a navigation Bundle.
 * fromBundle reads the four keys one after another and throws IllegalArgumentException at the
 * first key that is absent, so the error names only that key. The trade request is read as a boxed
 * Parcelable or Serializable value and must not be null. The two floats and the int are read as
 * primitives once their keys are found.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.emdwallet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.sybelix.trading.business.domain.model.tradeRequest.buy.CreateBuyerTradeRequest
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class BuyerRequestEMDFragmentArgs(
  val buyerTradeRequestData: CreateBuyerTradeRequest,
  val tradeLeadCurrentBalance: Float,
  val emdRequired: Float,
  val marketEMD: Int
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BuyerRequestEMDFragmentArgs {
      // The bundle needs this class loader to unparcel a CreateBuyerTradeRequest; without it,
      // reading the value can fail to find the class.
      bundle.setClassLoader(BuyerRequestEMDFragmentArgs::class.java.getClassLoader())
      val __buyerTradeRequestData : CreateBuyerTradeRequest?
      if (bundle.containsKey("buyerTradeRequestData")) {
        // The type is fixed, so this check gives the same answer on every call: either the value
        // is read, or every call throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(CreateBuyerTradeRequest::class.java) ||
            Serializable::class.java.isAssignableFrom(CreateBuyerTradeRequest::class.java)) {
          __buyerTradeRequestData =
              bundle.get("buyerTradeRequestData") as CreateBuyerTradeRequest?
        } else {
          throw UnsupportedOperationException(CreateBuyerTradeRequest::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected here, apart from the missing-key case
        // below.
        if (__buyerTradeRequestData == null) {
          throw IllegalArgumentException("Argument \"buyerTradeRequestData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"buyerTradeRequestData\" is missing and does not have an android:defaultValue")
      }
      val __tradeLeadCurrentBalance : Float
      // The containsKey check matters because getFloat returns 0f for an absent key, which would
      // look like a real zero balance.
      if (bundle.containsKey("tradeLeadCurrentBalance")) {
        __tradeLeadCurrentBalance = bundle.getFloat("tradeLeadCurrentBalance")
      } else {
        throw IllegalArgumentException("Required argument \"tradeLeadCurrentBalance\" is missing and does not have an android:defaultValue")
      }
      val __emdRequired : Float
      if (bundle.containsKey("emdRequired")) {
        __emdRequired = bundle.getFloat("emdRequired")
      } else {
        throw IllegalArgumentException("Required argument \"emdRequired\" is missing and does not have an android:defaultValue")
      }
      val __marketEMD : Int
      if (bundle.containsKey("marketEMD")) {
        __marketEMD = bundle.getInt("marketEMD")
      } else {
        throw IllegalArgumentException("Required argument \"marketEMD\" is missing and does not have an android:defaultValue")
      }
      return BuyerRequestEMDFragmentArgs(__buyerTradeRequestData, __tradeLeadCurrentBalance,
          __emdRequired, __marketEMD)
    }
  }
}

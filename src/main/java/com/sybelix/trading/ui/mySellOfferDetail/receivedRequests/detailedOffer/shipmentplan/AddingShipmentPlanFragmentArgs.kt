/*
 * Wraps the single optional navigation argument of the shipment plan screen, a received trade
 * request, and rebuilds it from a Bundle through fromBundle. Equality, hashing and the string form
 * all depend on that one value.
 */
package com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.detailedOffer.shipmentplan

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.sybelix.trading.business.domain.model.viewTradeRequest.ViewReceivedTradeRequestDataDomain
import java.io.Serializable

class AddingShipmentPlanFragmentArgs(
  public val receivedDataDomain: ViewReceivedTradeRequestDataDomain? = null,
) : NavArgs {

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AddingShipmentPlanFragmentArgs {
      // The class loader must be set before reading so that app classes stored in the bundle can
      // be restored.
      bundle.setClassLoader(AddingShipmentPlanFragmentArgs::class.java.classLoader)
      val __receivedDataDomain : ViewReceivedTradeRequestDataDomain?
      if (bundle.containsKey("receivedDataDomain")) {
        // This type check runs only when the key is present, and a type that is neither Parcelable
        // nor Serializable makes any such bundle throw.
        if (Parcelable::class.java.isAssignableFrom(ViewReceivedTradeRequestDataDomain::class.java)
            || Serializable::class.java.isAssignableFrom(ViewReceivedTradeRequestDataDomain::class.java))
            {
          __receivedDataDomain =
              bundle.get("receivedDataDomain") as ViewReceivedTradeRequestDataDomain?
        } else {
          throw UnsupportedOperationException(ViewReceivedTradeRequestDataDomain::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key yields null, which matches the constructor default.
        __receivedDataDomain = null
      }
      return AddingShipmentPlanFragmentArgs(__receivedDataDomain)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as AddingShipmentPlanFragmentArgs

    if (receivedDataDomain != other.receivedDataDomain) return false

    return true
  }

  override fun hashCode(): Int {
    return receivedDataDomain?.hashCode() ?: 0
  }

  override fun toString(): String {
    return "AddingShipmentPlanFragmentArgs(receivedDataDomain=$receivedDataDomain)"
  }
}

/*
 * Rebuilds the optional chosen bid and sell offer from a navigation Bundle, using the same keys
 * that ActionProceed writes. fromBundle first sets the class loader, then reads each key on its
 * own: it returns the stored value when the key is present and null when it is absent.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.biddetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.sybelix.trading.business.domain.model.chooseBid.ChooseTorneToList
import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData
import java.io.Serializable

data class MyBidDetailsFragmentArgs(
  val chooseBid: ChooseTorneToList? = null,
  val sellOfferData: SellOfferListData? = null
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MyBidDetailsFragmentArgs {
      // This must happen before any get, so that unparcelling can find the app's own classes, such
      // as ChooseTorneToList and SellOfferListData.
      bundle.setClassLoader(MyBidDetailsFragmentArgs::class.java.classLoader)
      val __chooseBid : ChooseTorneToList?
      if (bundle.containsKey("chooseBid")) {
        // A present key whose declared class is neither Parcelable nor Serializable throws instead
        // of being dropped; a present key that holds null gives null.
        if (Parcelable::class.java.isAssignableFrom(ChooseTorneToList::class.java) ||
            Serializable::class.java.isAssignableFrom(ChooseTorneToList::class.java)) {
          __chooseBid = bundle.get("chooseBid") as ChooseTorneToList?
        } else {
          throw UnsupportedOperationException(ChooseTorneToList::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key is not an error; the result matches the constructor default of null.
        __chooseBid = null
      }
      val __sellOfferData : SellOfferListData?
      if (bundle.containsKey("sellOfferData")) {
        if (Parcelable::class.java.isAssignableFrom(SellOfferListData::class.java) ||
            Serializable::class.java.isAssignableFrom(SellOfferListData::class.java)) {
          __sellOfferData = bundle.get("sellOfferData") as SellOfferListData?
        } else {
          throw UnsupportedOperationException(SellOfferListData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __sellOfferData = null
      }
      return MyBidDetailsFragmentArgs(__chooseBid, __sellOfferData)
    }
  }
}

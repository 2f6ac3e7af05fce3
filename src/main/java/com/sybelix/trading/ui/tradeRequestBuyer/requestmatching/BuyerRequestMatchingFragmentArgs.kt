/*
 * Rebuilds the buyer request-matching screen's two optional navigation arguments from a Bundle.
 * fromBundle reads "chooseBid" and then "sellOfferData" the same way: it checks that the declared
 * class can be held in a Bundle, reads the value and passes both to the constructor. A missing key
 * leaves its argument null, which matches the constructor defaults.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.requestmatching

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.sybelix.trading.business.domain.model.chooseBid.ChooseTorneToList
import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData
import java.io.Serializable

data class BuyerRequestMatchingFragmentArgs(
  val chooseBid: ChooseTorneToList? = null,
  val sellOfferData: SellOfferListData? = null,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BuyerRequestMatchingFragmentArgs {
      // Sets the class loader before any read, so that stored Parcelable values can be rebuilt
      // from this app's classes.
      bundle.setClassLoader(BuyerRequestMatchingFragmentArgs::class.java.classLoader)
      val __chooseBid : ChooseTorneToList?
      if (bundle.containsKey("chooseBid")) {
        // The check looks at the declared class, not at the stored value, so a class that is
        // neither Parcelable nor Serializable throws whenever the key is present, even if its
        // value is null.
        if (Parcelable::class.java.isAssignableFrom(ChooseTorneToList::class.java) ||
            Serializable::class.java.isAssignableFrom(ChooseTorneToList::class.java)) {
          // A key that is present but holds null gives a null argument rather than an error. A
          // value of another type fails at this cast.
          __chooseBid = bundle.get("chooseBid") as ChooseTorneToList?
        } else {
          throw UnsupportedOperationException(ChooseTorneToList::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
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
      return BuyerRequestMatchingFragmentArgs(__chooseBid, __sellOfferData)
    }
  }
}

/*
 * Carries a chosen bid and a sell offer, either possibly null, as the navigation action to the bid
 * details destination. Each read of the arguments getter builds a new Bundle and stores each value
 * under its own key. It stores a value as a Parcelable or a Serializable, depending on which one
 * its model class implements. Equality, hashing and the text form all cover both values.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.choosebid

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.sybelix.trading.R.id as IdResources
import com.sybelix.trading.business.domain.model.chooseBid.ChooseTorneToList
import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData
import java.io.Serializable

class ActionBiddetails(
    @JvmField public val chooseBid: ChooseTorneToList?,
    @JvmField public val sellOfferData: SellOfferListData?
) : NavDirections {
  override public val actionId: Int = IdResources.action_biddetails

  override public val arguments: Bundle
    get() {
      val result = Bundle()
      // The check looks at the class, not the value, so a null value is still stored under its
      // key; a class that is neither kind leaves its key out.
      if (Parcelable::class.java.isAssignableFrom(ChooseTorneToList::class.java)) {
        result.putParcelable("chooseBid", this.chooseBid)
      } else if (Serializable::class.java.isAssignableFrom(ChooseTorneToList::class.java)) {
        result.putSerializable("chooseBid", this.chooseBid as Serializable?)
      }
      if (Parcelable::class.java.isAssignableFrom(SellOfferListData::class.java)) {
        result.putParcelable("sellOfferData", this.sellOfferData)
      } else if (Serializable::class.java.isAssignableFrom(SellOfferListData::class.java)) {
        result.putSerializable("sellOfferData", this.sellOfferData as Serializable?)
      }
      return result
    }

  override public fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other::class.java != this::class.java) return false

    other as ActionBiddetails

    if (chooseBid != other.chooseBid) return false
    if (sellOfferData != other.sellOfferData) return false

    return true
  }

  override public fun hashCode(): Int {
    var result = chooseBid?.hashCode() ?: 0
    result = 31 * result + (sellOfferData?.hashCode() ?: 0)
    return result
  }

  override public fun toString(): String =
      "ActionBiddetails(chooseBid=$chooseBid, sellOfferData=$sellOfferData)"
}

/*
 * Describes the navigation action action_proceed and the optional chosen bid and sell offer it
 * carries. Each read of arguments builds a new Bundle that stores each value under its own key,
 * using putParcelable if the declared class implements Parcelable and putSerializable otherwise.
 * MyBidDetailsFragmentArgs.fromBundle reads back the same keys.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.biddetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.sybelix.trading.business.domain.model.chooseBid.ChooseTorneToList
import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData
import com.sybelix.trading.R.id as IdResources
import java.io.Serializable

data class ActionProceed(
  val chooseBid: ChooseTorneToList? = null,
  val sellOfferData: SellOfferListData? = null
) : NavDirections {
  override val actionId: Int = IdResources.action_proceed

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The test is on the declared class, not on the value, so a null value is still written
      // under its key; a class that is neither Parcelable nor Serializable leaves its key out.
      if (Parcelable::class.java.isAssignableFrom(ChooseTorneToList::class.java)) {
        result.putParcelable("chooseBid", this.chooseBid as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ChooseTorneToList::class.java)) {
        result.putSerializable("chooseBid", this.chooseBid as Serializable?)
      }
      if (Parcelable::class.java.isAssignableFrom(SellOfferListData::class.java)) {
        result.putParcelable("sellOfferData", this.sellOfferData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(SellOfferListData::class.java)) {
        result.putSerializable("sellOfferData", this.sellOfferData as Serializable?)
      }
      return result
    }
}

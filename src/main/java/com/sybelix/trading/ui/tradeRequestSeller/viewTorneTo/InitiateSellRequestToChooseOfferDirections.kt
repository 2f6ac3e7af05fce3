package com.sybelix.trading.ui.tradeRequestSeller.viewTorneTo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.sybelix.trading.R.id as IdResources
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import java.io.Serializable

public class InitiateSellRequestToChooseOfferDirections(
  public val torneToData: TorneToListData?
) : NavDirections {
  /**
   * Navigating with this action opens the choose-offer screen, with torneToData passed under the
   * key "torneToData".
   */
  public override val actionId: Int = IdResources.action_initiateSellRequest_to_chooseOfferFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // Whether TorneToListData is Parcelable or Serializable is checked by reflection, so the same
      // bundle key works with either kind; if it is neither, the bundle stays empty.
      if (Parcelable::class.java.isAssignableFrom(TorneToListData::class.java)) {
        result.putParcelable("torneToData", this.torneToData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(TorneToListData::class.java)) {
        result.putSerializable("torneToData", this.torneToData as Serializable?)
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InitiateSellRequestToChooseOfferDirections) return false

    if (torneToData != other.torneToData) return false

    return true
  }

  public override fun hashCode(): Int {
    // A null torneToData hashes to 0, which matches equals treating two null payloads as equal.
    return torneToData?.hashCode() ?: 0
  }

  public override fun toString(): String {
    return "ActionInitiateSellRequestToChooseOfferFragment(torneToData=$torneToData)"
  }
}

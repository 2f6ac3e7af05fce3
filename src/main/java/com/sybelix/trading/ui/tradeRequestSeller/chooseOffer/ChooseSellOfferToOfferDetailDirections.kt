/*
 * Describes the navigation action to the offer detail screen and carries two optional values.
 * arguments packs them into a Bundle, while equals, hashCode and toString treat the action as a
 * value built from both fields.
 */
package com.sybelix.trading.ui.tradeRequestSeller.chooseOffer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.sybelix.trading.R
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import com.sybelix.trading.business.domain.model.chooseOffer.ChooseOfferDomain
import java.io.Serializable

public class ChooseSellOfferToOfferDetailDirections(
  public val torneToData: TorneToListData? = null,
  public val chooseOfferData: ChooseOfferDomain? = null,
) : NavDirections {
  public override val actionId: Int = R.id.chooseSellOfferToOfferDetail

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // Each value is stored as a Parcelable if its type implements Parcelable, and otherwise as a
      // Serializable. A type that is neither is left out of the bundle, and a null value is still
      // written under its key.
      if (Parcelable::class.java.isAssignableFrom(TorneToListData::class.java)) {
        result.putParcelable("torneToData", this.torneToData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(TorneToListData::class.java)) {
        result.putSerializable("torneToData", this.torneToData as Serializable?)
      }
      if (Parcelable::class.java.isAssignableFrom(ChooseOfferDomain::class.java)) {
        result.putParcelable("chooseOfferData", this.chooseOfferData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ChooseOfferDomain::class.java)) {
        result.putSerializable("chooseOfferData", this.chooseOfferData as Serializable?)
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChooseSellOfferToOfferDetailDirections) return false
    if (this.torneToData != other.torneToData) return false
    if (this.chooseOfferData != other.chooseOfferData) return false
    return true
  }

  public override fun hashCode(): Int {
    // Uses the usual multiply-by-31 hash with null counted as 0, so two null fields give 31 * 0 +
    // 0 = 0. This stays consistent with equals, which compares both fields.
    var result = torneToData?.hashCode() ?: 0
    result = 31 * result + (chooseOfferData?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String =
      "ChooseSellOfferToOfferDetail(torneToData=${this.torneToData}, chooseOfferData=${this.chooseOfferData})"
}

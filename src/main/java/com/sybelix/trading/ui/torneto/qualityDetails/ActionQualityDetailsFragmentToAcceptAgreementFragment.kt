/*
 * Builds the navigation action from the quality-details screen to the agreement screen. It packs
 * four nullable values into a Bundle under fixed string keys and supplies the action id that a
 * NavController uses. Each value is written as Parcelable when its declared class implements
 * Parcelable, otherwise as Serializable, and otherwise it is left out.
 * QualityDetailsFragmentArgs.fromBundle reads the same key names back.
 */
package com.sybelix.trading.ui.torneto.qualityDetails

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.sybelix.trading.R
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import com.sybelix.trading.business.domain.model.torneto.TorneTo
import com.sybelix.trading.business.domain.model.torneto.MarketEMD
import com.sybelix.trading.business.domain.model.torneto.ModifyTorneTo

import java.io.Serializable

/**
 * Class for accessing navigation arguments to navigate from [com.sybelix.trading.ui.torneto.qualityDetails.QualityDetailsFragment]  fragment to
 * [AcceptAgreementFragment]  fragment.
 */

data class ActionQualityDetailsFragmentToAcceptAgreementFragment(
  val torneToType: TorneTo?,
  val marketEMD: MarketEMD?,
  val mbuyBidType: ModifyTorneTo?,
  val mbuyBidData: TorneToListData?
) : NavDirections {
  /**
   * A new Bundle is built on every read. A null field is still stored under its key, so a reader
   * finds the key present with a null value.
   */
  override val arguments: Bundle get() {
    val bundle = Bundle()
    // The checks test the declared class, not the runtime value, so each type always takes the
    // same branch.
    if (Parcelable::class.java.isAssignableFrom(TorneTo::class.java)) {
      bundle.putParcelable("torneToType", torneToType as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TorneTo::class.java)) {
      bundle.putSerializable("torneToType", torneToType as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(MarketEMD::class.java)) {
      bundle.putParcelable("marketEMD", marketEMD as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(MarketEMD::class.java)) {
      bundle.putSerializable("marketEMD", marketEMD)
    }
    if (Parcelable::class.java.isAssignableFrom(ModifyTorneTo::class.java)) {
      bundle.putParcelable("mbuyBidType", mbuyBidType)
    } else if (Serializable::class.java.isAssignableFrom(ModifyTorneTo::class.java)) {
      bundle.putSerializable("mbuyBidType", mbuyBidType as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(TorneToListData::class.java)) {
      bundle.putParcelable("mbuyBidData", mbuyBidData)
    } else if (Serializable::class.java.isAssignableFrom(TorneToListData::class.java)) {
      bundle.putSerializable("mbuyBidData", mbuyBidData as Serializable?)
    }
    return bundle
  }

  /**
   * Resource id of the navigation graph action that the NavController looks up.
   */
  override val actionId: Int
    get() = R.id.action_qualityDetailsFragment_to_acceptAgreementFragment
}

/*
 * Builds the action that navigates from the choose-offer screen back to itself, with a possibly
 * null torneToData parcelled under "torneToData"; the private constructors leave the companion's
 * factory as the only way to get one.
 */
package com.sybelix.trading.ui.tradeRequestSeller.chooseOffer

import android.os.Bundle
import androidx.navigation.NavDirections
import com.sybelix.trading.R
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData

public class ChooseOfferFragmentDirections private constructor() {
  private data class ActionChooseOfferFragmentSelf(
    public val torneToData: TorneToListData?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_chooseOfferFragment_self

    public override val arguments: Bundle
      get() = Bundle().apply { putParcelable("torneToData", torneToData) }
  }

  public companion object {
    public fun actionChooseOfferFragmentSelf(torneToData: TorneToListData?): NavDirections =
        ActionChooseOfferFragmentSelf(torneToData)
  }
}

/*
 * Navigation direction with a fixed action id that carries one trade lead id, written into a new
 * Bundle under the key "tradeLeadId". Equality and hashing use only that id, so two directions
 * with the same id compare equal.
 */
package com.sybelix.trading.ui.emdTransaction.sellOfferemdPayment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.sybelix.trading.R

public class ActionToSellOfferEmdDetails(
  public val tradeLeadId: String
) : NavDirections {
  public override val actionId: Int get() = R.id.action_sellMakePaymentFragment_to_sellOfferEMDDetailsFragment

  /**
   * A new Bundle is built on every read, so a caller that changes the result does not affect later
   * reads.
   */
  public override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("tradeLeadId", this.tradeLeadId)
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other::class != this::class) return false

    other as ActionToSellOfferEmdDetails

    if (tradeLeadId != other.tradeLeadId) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = tradeLeadId.hashCode()
    return result
  }

  public override fun toString(): String = "ActionSellMakePaymentFragmentToSellOfferEMDDetailsFragment(tradeLeadId=$tradeLeadId)"
}

/*
 * Describes the move from the EMD payment screen to the details screen. It carries tradeLeadId
 * under the key that EmdDetailsFragmentArgs.fromBundle reads.
 */
package com.sybelix.trading.ui.emdTransaction.emdpayment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.sybelix.trading.R

class EmdPaymentToDetailsDirections(
  val tradeLeadId: String
) : NavDirections {
  /**
   * Fixed action id taken from the navigation graph resources.
   */
  override val actionId: Int =
      R.id.action_EMDPaymentTransactionFragment_to_emdDetailsFragment

  /**
   * Builds a new Bundle on each access, so callers cannot change the stored arguments.
   */
  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("tradeLeadId", this.tradeLeadId)
      return result
    }

  override fun toString(): String =
      "ActionEMDPaymentTransactionFragmentToEmdDetailsFragment(tradeLeadId=$tradeLeadId)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EmdPaymentToDetailsDirections) return false
    if (tradeLeadId != other.tradeLeadId) return false
    return true
  }

  override fun hashCode(): Int = tradeLeadId. hashCode()
}

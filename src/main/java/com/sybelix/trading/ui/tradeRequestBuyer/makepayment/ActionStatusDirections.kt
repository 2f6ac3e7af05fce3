/*
 * Navigation action to the status destination that carries one status string, using the fixed
 * action_status id.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.makepayment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.sybelix.trading.R.id as IdResources

data class ActionStatusDirections(
  val status: String
) : NavDirections {
  override val actionId: Int = IdResources.action_status

  /**
   * Each read builds a new Bundle with the single key "status".
   */
  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("status", this.status)
      return result
    }

  override fun toString(): String = "ActionStatus(status=$status)"
}

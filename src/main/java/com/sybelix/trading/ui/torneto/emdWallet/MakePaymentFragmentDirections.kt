package com.sybelix.trading.ui.torneto.emdWallet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.sybelix.trading.R
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import com.sybelix.trading.business.domain.model.torneto.ModifyTorneTo
import com.sybelix.trading.business.domain.model.torneto.TorneTo
import com.sybelix.trading.datasource.network.models.torneto.modifyTornetoNetworkResponse
import com.sybelix.trading.datasource.network.models.torneto.tornetoNetworkResponse
import java.io.Serializable

/**
 * Navigation actions out of the EMD payment step. A value that is neither Parcelable nor
 * Serializable is left out of the bundle.
 */
public class MakePaymentFragmentDirections private constructor() {
  private data class Action(
    public override val actionId: Int,
    public val values: Map<String, Any?>
  ) : NavDirections {
    public override val arguments: Bundle
      get() = Bundle().apply {
        values.forEach { (key, value) ->
          when (value) {
            is Parcelable -> putParcelable(key, value)
            is Serializable -> putSerializable(key, value)
            null -> putParcelable(key, null)
          }
        }
      }
  }

  public companion object {
    public fun actionMakePaymentFragmentToTermsAndConditionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_makePaymentFragment_to_termsAndConditionFragment)

    public fun actionMakePaymentFragmentToTorneToEditSummeryFragment(
      torneToType: TorneTo?,
      torneToResponse: tornetoNetworkResponse?,
      mbuyBidData: TorneToListData?
    ): NavDirections = Action(
      R.id.action_makePaymentFragment_to_torneToEditSummeryFragment,
      mapOf("torneToType" to torneToType, "torneToResponse" to torneToResponse, "mbuyBidData" to mbuyBidData)
    )

    public fun actionMakePaymentFragmentToModifySummaryFragment(
      mbuyBidType: ModifyTorneTo?,
      modifyBidResponse: modifyTornetoNetworkResponse?,
      mbuyBidData: TorneToListData?
    ): NavDirections = Action(
      R.id.action_makePaymentFragment_to_modifySummaryFragment,
      mapOf("mbuyBidType" to mbuyBidType, "modifyBidResponse" to modifyBidResponse, "mbuyBidData" to mbuyBidData)
    )

    public fun actionMakePaymentFragmentToMakePaymentScreen(
      totalQuantity: Int,
      pricePerUnit: Double,
      tradeLeadId: String,
      companyName: String
    ): NavDirections = Action(
      R.id.action_makePaymentFragment_to_makePaymentScreen,
      mapOf("totalQuantity" to totalQuantity, "pricePerUnit" to pricePerUnit, "tradeLeadId" to tradeLeadId, "companyName" to companyName)
    )
  }
}

/*
 * Builds the one navigation action from the EMD payment step to terms and conditions; the private
 * constructor leaves the companion as the only way in.
 */
package com.sybelix.trading.ui.torneto.emdWallet

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.sybelix.trading.R

/** Navigation actions out of the EMD payment step. */
public class MakePaymentFragmentDirections private constructor() {
  public companion object {
    public fun actionMakePaymentFragmentToTermsAndConditionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_makePaymentFragment_to_termsAndConditionFragment)
  }
}

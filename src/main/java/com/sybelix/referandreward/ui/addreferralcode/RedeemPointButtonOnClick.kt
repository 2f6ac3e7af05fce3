/*
 * Click handler for the redeem button: sends ReferralCodeOptionGamma to the view model, then
 * resets both the clicked and eligibility states to false.
 */
package com.sybelix.referandreward.ui.addreferralcode

import androidx.compose.runtime.MutableState

class RedeemPointButtonOnClick(
    private val viewModel: ReferralScreenViewModel,
    private val isClicked: MutableState<Boolean>,
    private val currentEligibility: MutableState<Boolean>)
    : () -> Unit {
    override fun invoke() {
        viewModel.setStateEvent(ReferralCodeOptionGamma.instance)
        isClicked.value = false
        currentEligibility.value = false
    }
}

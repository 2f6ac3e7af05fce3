/*
 * Coroutine effect that sends ReferralCodeOptionAlpha, then ReferralCodeOptionBeta, to the view
 * model each time it is invoked.
 */
package com.sybelix.referandreward.ui.addreferralcode

import kotlinx.coroutines.CoroutineScope

class ReferralHomeScreenEffect(private val viewModel: ReferralScreenViewModel) {

    suspend operator fun CoroutineScope.invoke() {
        viewModel.setStateEvent(ReferralCodeOptionAlpha.instance)
        viewModel.setStateEvent(ReferralCodeOptionBeta.instance)
    }
}

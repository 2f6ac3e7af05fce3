/*
 * Builds a suspend block to run in a coroutine scope. Each time it runs, it sends the instanceTwo
 * option event to the referral screen view model.
 */
package com.sybelix.referandreward.ui.wallet

import com.sybelix.referandreward.ui.addreferralcode.ReferralCodeOptionSet
import com.sybelix.referandreward.ui.addreferralcode.ReferralScreenViewModel
import kotlinx.coroutines.CoroutineScope

class WalletContentEffect(private val viewModel: ReferralScreenViewModel) {
    operator fun invoke() : suspend CoroutineScope.() -> Unit {
        return {
            viewModel.setStateEvent(event = ReferralCodeOptionSet.instanceTwo)

        }
    }
}

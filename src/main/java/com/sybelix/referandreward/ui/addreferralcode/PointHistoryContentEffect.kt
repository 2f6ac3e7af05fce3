/*
 * Each invocation hands ReferralCodeOptionSet.instanceOne to setStateEvent on the view model given
 * at construction.
 */
package com.sybelix.referandreward.ui.addreferralcode

import kotlinx.coroutines.CoroutineScope

class PointHistoryContentEffect(private val viewModel: ReferralScreenViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.setStateEvent(ReferralCodeOptionSet.instanceOne)
    }
}

/*
 * Composable wrapper that passes its list of referral details unchanged to EarnMorePointsUI when
 * invoked.
 */
package com.sybelix.referandreward.ui.addreferralcode

import androidx.compose.runtime.Composable
import app.referral.ReferralInfoDetail

class EarnMorePointsUI2(private val referralInfo: List<ReferralInfoDetail>) {
    @Composable
    operator fun invoke() {
        EarnMorePointsUI(referralInfo)
    }
}

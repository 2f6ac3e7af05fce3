package com.sybelix.referandreward.ui.addreferralcode

import androidx.compose.runtime.Composable
import app.referral.ReferralInfoDetail

// Re-runs ReferralUI with the captured arguments when its scope recomposes.
class ReferralUIRecompose(
    private val referralInfo: ReferralInfoDetail,
    private val referralCode: String
) {

    /**
     * Replays ReferralUI with the captured info and code on recomposition.
     */
    @Composable
    fun invoke(){
        ReferralUI(referralInfo, referralCode)
    }
}

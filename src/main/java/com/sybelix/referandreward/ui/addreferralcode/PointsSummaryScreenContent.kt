/*
 * Captures the navigation controller, points text, eligibility flag, referral detail and view
 * model at construction. When invoked, it hands them unchanged to PointsSummaryScreen, passing
 * isEligible as isRedeemEligible.
 */
package com.sybelix.referandreward.ui.addreferralcode

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.referral.ReferralInfoDetail

internal class PointsSummaryScreenContent(
    private val navController: NavHostController,
    private val remainingPoints: String,
    private val isEligible: Boolean,
    private val referralInfo: ReferralInfoDetail,
    private val viewModel: ReferralScreenViewModel
) {
    @Composable
    operator fun invoke() {
        PointsSummaryScreen(
            navController = navController,
            remainingPoints = remainingPoints,
            isRedeemEligible = isEligible,
            referralInfo = referralInfo,
            viewModel = viewModel
        )
    }
}

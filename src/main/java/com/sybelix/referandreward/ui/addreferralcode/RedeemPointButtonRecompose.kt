/*
 * Captures eligibility, view model, rate, milestone and navigation controller at construction;
 * invoke is composable, so it can only be called from within composition.
 */
package com.sybelix.referandreward.ui.addreferralcode

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

// Re-runs RedeemPointButton with the captured arguments when its scope recomposes.
class RedeemPointButtonRecompose(
    private val isEligible: Boolean,
    private val viewModel: ReferralScreenViewModel,
    private val conversionRate: Double,
    private val milestone: Int,
    private val navController: NavHostController) {

    @Composable
    fun invoke() {
        // Arguments are passed by position, so this order must match RedeemPointButton's parameter
        // order.
        RedeemPointButton(
            isEligible,
            viewModel,
            conversionRate,
            milestone,
            navController
        )
    }
}

package com.sybelix.referandreward.ui.addreferralcode

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

// Re-runs ReferralHomeScreen with the captured controller when its scope recomposes.
class ReferralHomeScreenRecompose(private val navController: NavHostController) {

    /**
     * Replays the screen with the same controller on recomposition.
     */
    @Composable
    fun invoke() {
        ReferralHomeScreen(navController)
    }
}

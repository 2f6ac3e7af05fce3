/*
 * Wraps the TabViewScreen call as a no-argument composable object that holds its navigation
 * controller, view model and referral list until it is invoked.
 */
package com.sybelix.referandreward.ui.addreferralcode

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.referral.ReferralInfoDetail

class TabViewScreenContent(
        private val navController: NavHostController,
        private val viewmodel: ReferralScreenViewModel,
        private val referralInfo: List<ReferralInfoDetail>,

    ): @Composable () -> Unit {


    @Composable
    override fun invoke() {
        TabViewScreen(navController, viewmodel, referralInfo)
    }
}

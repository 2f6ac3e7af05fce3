/*
 * Wires the refer-and-reward screens into one navigation graph, each keyed by a Screen constant's
 * name and handed the same NavHostController so it can navigate to the others.
 */
package com.sybelix.referandreward.ui.navigation

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.sybelix.referandreward.ui.addreferralcode.ReferHistoryScreen
import com.sybelix.referandreward.ui.addreferralcode.ReferralHomeScreen
import com.sybelix.referandreward.ui.wallet.RedeemScreen
import com.sybelix.referandreward.ui.wallet.WalletScreen

@Composable
fun ReferNavHost(
    navController: NavHostController,
    activity: Activity,
    route: String = Screen.HOME.name,
) {

    // The start route must equal one of the route names registered below; by default it is HOME.
    NavHost(
        navController = navController,
        startDestination = route,
    ) {
        // Routes are enum names, so renaming a Screen constant changes its route string.
        composable(Screen.HOME.name) {
            ReferralHomeScreen(navController)
        }
        composable(Screen.WALLET.name) {
            WalletScreen(navController)
        }
        composable(Screen.REDEEM.name) {
            RedeemScreen(navController)
        }
        composable(Screen.REFERHISTORY.name) {
            ReferHistoryScreen(navController)
        }
    }
}

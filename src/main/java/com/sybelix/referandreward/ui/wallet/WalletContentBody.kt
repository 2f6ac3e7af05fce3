/*
 * Defers WalletContent for the given controller into a composable lambda that the caller places in
 * its own layout.
 */
package com.sybelix.referandreward.ui.wallet

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

class WalletContentBody(private val navController: NavHostController) {
    @Composable
    operator fun invoke(): @Composable () -> Unit =  {
        WalletContent(navController)
    }
}

/*
 * Holds a NavHostController and renders WalletScreen with it when invoked as a composable.
 */
package com.sybelix.referandreward.ui.wallet

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

internal class WalletScreenUpdate(private val navController: NavHostController) {
    @Composable
    operator fun invoke() =  WalletScreen(navController)
}

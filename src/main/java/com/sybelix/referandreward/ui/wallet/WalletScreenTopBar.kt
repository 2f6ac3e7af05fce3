/*
 * Invoking this object renders TopBarWithBackButton with the NavHostController that was given at
 * construction.
 */
package com.sybelix.referandreward.ui.wallet

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

internal class WalletScreenTopBar(
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke() = TopBarWithBackButton(navController)
}

/*
 * Holds a card's data and NavController from construction and renders WalletDetailsCard with them
 * whenever the instance is invoked as a composable.
 */
package com.sybelix.referandreward.ui.wallet

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import wallet.WalletCardData

internal class WalletDetailsCardUpdate(
    private val walletDetails: WalletCardData,
    private val navController: NavController
) {

    @Composable
    operator fun invoke() = WalletDetailsCard(walletDetails, navController)

}

/*
 * Preview that builds two WalletCardData values and stacks their WalletDetailsCard composables in
 * a Column. Both cards share one NavController from rememberNavController, so a preview renders
 * without a real navigation graph.
 */
package com.sybelix.referandreward.ui.wallet

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import wallet.WalletCardData

internal class WalletDetailsCardPreviewUpdate {
    @Composable
    operator fun invoke() {
        val navController = rememberNavController()
        val walletDetailsCard = WalletCardData(
            "1000",
            "INR",
            "65f87c4981819a70c18acc6c",
            true,
            false,
            "65fb3a3ddac38ea605598527",
            "2024-03-20T19:34:21.638Z",
            "2024-03-20T19:34:21.638Z",
            0
        )
        // The only difference from the first card is the fourth argument, false instead of true,
        // so both states render next to each other.
        val walletDetailsCard2 = WalletCardData(
            "1000",
            "INR",
            "65f87c4981819a70c18acc6c",
            false,
            false,
            "65fb3a3ddac38ea605598527",
            "2024-03-20T19:34:21.638Z",
            "2024-03-20T19:34:21.638Z",
            0
        )
        // Column places the two cards one below the other instead of overlapping them.
        Column {
            WalletDetailsCard(walletDetailsCard, navController)
            WalletDetailsCard(walletDetailsCard2, navController)
        }
    }
}

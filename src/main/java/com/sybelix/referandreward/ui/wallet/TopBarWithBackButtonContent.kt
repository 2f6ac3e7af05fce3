/*
 * Wraps TopBarWithBackButton for the given navigation controller in a composable lambda, so it is
 * drawn only when the caller invokes it.
 */
package com.sybelix.referandreward.ui.wallet

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

class TopBarWithBackButtonContent(private val navController: NavHostController) {

    @Composable
    operator fun invoke(): @Composable () -> Unit {

        return  {
            TopBarWithBackButton(navController)
        }
    }
}

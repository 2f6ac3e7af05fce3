/*
 * Back action that pops the navigation back stack when called.
 */
package com.sybelix.doctor.ui.chat

import androidx.navigation.NavHostController

class TopBarBackAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}

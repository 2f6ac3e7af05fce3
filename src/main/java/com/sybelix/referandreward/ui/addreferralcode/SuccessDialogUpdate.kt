/*
 * Wraps ShowCreateQuerySuccessDialog as a composable function object that keeps the nav controller
 * and dialog state, so it fits where a no-argument composable lambda is expected.
 */
package com.sybelix.referandreward.ui.addreferralcode

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

/**
 * Re-runs the success dialog on recomposition.
 */
class SuccessDialogUpdate(
    private val navController: NavHostController,
    private val showDialog: MutableState<Boolean>
) : @Composable () -> Unit {
    
    @Composable
    override fun invoke() {
        ShowCreateQuerySuccessDialog(navController, showDialog)
    }
}

package com.sybelix.referandreward.ui.wallet

import android.app.Activity
import androidx.navigation.NavHostController

class TopBarBackNavigation(private val navController: NavHostController,
                           private val activity: Activity?) {

    /**
     * A fresh lambda is built on each call, holding the controller and the nullable activity.
     */
    operator fun invoke() : () -> Unit {
        return {
            // Nothing left to pop: close the hosting activity instead
            if (!navController.navigateUp()) {
                // With a null activity the press does nothing once the back stack is empty.
                activity?.finish()
            }
        }
    }
}

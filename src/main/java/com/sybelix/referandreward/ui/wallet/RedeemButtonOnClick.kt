/*
 * Produces a click callback that navigates to the REDEEM route only when eligible and otherwise
 * does nothing.
 */
package com.sybelix.referandreward.ui.wallet

import androidx.navigation.NavController

class RedeemButtonOnClick(private val isEligible: Boolean,
                          private val navController: NavController) {

    operator fun invoke(): Function0<Unit> {
        return {
            if (isEligible) {
                navController.navigate("REDEEM")
            }
        }

    }
}

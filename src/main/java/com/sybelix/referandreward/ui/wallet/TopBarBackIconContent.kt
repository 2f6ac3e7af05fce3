/*
 * Returns a composable icon button whose click runs TopBarBackNavigation with the same controller
 * and optional activity, and whose content is a short text label.
 */
package com.sybelix.referandreward.ui.wallet

import android.app.Activity
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

class TopBarBackIconContent(private val navController: NavHostController,
                            private val activity: Activity?) {

    operator fun invoke(): @Composable () -> Unit {
        return {
            IconButton(
                onClick = TopBarBackNavigation(navController, activity).invoke(),
                content = { Text("UO") }
            )
        }
    }



}

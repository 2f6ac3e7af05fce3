/*
 * Builds a top bar lambda that passes navigation, subject and status unchanged to
 * TopBarWithBackButton.
 */
package com.sybelix.doctor.ui.chat

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

fun chatScreenTopBar(navController: NavHostController, subject: String, status: String): @Composable () -> Unit = {
    TopBarWithBackButton(
        navController = navController,
        subject = subject,
        status = status,
    )
}

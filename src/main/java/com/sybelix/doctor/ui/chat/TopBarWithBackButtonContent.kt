/*
 * Stores the navigation controller, subject and status, then passes them directly to
 * TopBarWithBackButton when composed with no arguments.
 */
package com.sybelix.doctor.ui.chat

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

class TopBarWithBackButtonContent(
    private val navController: NavHostController,
    private val subject: String,
    private val status: String,
) {
    @Composable
    operator fun invoke() {
        TopBarWithBackButton(
            navController = navController,
            subject = subject,
            status = status
        )
    }
}

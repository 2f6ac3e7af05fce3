package com.sybelix.chatbot.ui.chat

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

/**
 * Back icon for the top bar; pops one destination per tap and does nothing visible if the back
 * stack is already at its start.
 */
internal class TopBarWithBackButtonIconLambda(private val navController: NavHostController) {
    @Composable
    operator fun invoke() {
        IconButton(
            onClick = { navController.popBackStack() },
            content = ChatScreenComposables.chatScreenLambda1
        )
    }
}

/*
 * Builds the navigation graph, starting at the home screen, with two routes into the chat screen.
 * The parameterised route reads four path arguments from the back-stack entry. The plain route
 * passes empty strings and the localized chatbot name as the subject. Both routes hand ChatScreen
 * the same view model, so chat state carries across them.
 */
package com.sybelix.chatbot.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.sybelix.chatbot.ui.chat.ChatScreen
import com.sybelix.chatbot.ui.chat.ChatViewModel
import com.sybelix.chatbot.ui.home.HomeScreen
import app.resources5.StringResources

@Composable
fun DoctorNavHost(navController: NavHostController) {
    // It is obtained outside NavHost, so it is scoped to the enclosing owner rather than to a
    // back-stack entry, and it outlives navigation between routes.
    val chatViewModel: ChatViewModel = hiltViewModel()
    NavHost(
        navController = navController,
        startDestination = Screen.HOME.name,
        modifier = Modifier,
    ) {
        composable(Screen.HOME.name) {
            HomeScreen(
                navController = navController,
            )
        }

        // Any missing argument falls back to an empty string, which matches what the plain chat
        // route passes.
        composable("CHAT/{id}/{subject}/{ticketId}/{status}") { backStackEntry ->
            val requestId = backStackEntry.arguments?.getString("id") ?: ""
            val chatSubject = backStackEntry.arguments?.getString("subject") ?: ""
            val chatTicketId = backStackEntry.arguments?.getString("ticketId") ?: ""
            val chatStatus = backStackEntry.arguments?.getString("status") ?: ""

            ChatScreen(
                navController = navController,
                id = requestId,
                subject = chatSubject,
                ticketId = chatTicketId,
                status = chatStatus,
                viewModel = chatViewModel
            )
        }

        // New chat without an existing ticket; the subject defaults to the chatbot's name
        composable(Screen.CHAT.name) {
            val subject = stringResource(StringResources.chatbot_name)
            ChatScreen(
                navController = navController,
                id = "",
                subject = subject,
                ticketId = "",
                status = "",
                viewModel = chatViewModel
            )
        }
    }
}

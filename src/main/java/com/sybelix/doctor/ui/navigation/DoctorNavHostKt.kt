/*
 * Builds the root navigation graph, starting at home, with a chat screen and a create-query
 * screen, and builds every route from a Screen name. The chat route holds five path arguments,
 * which are read back as strings and passed to ChatScreen.
 */
package com.sybelix.doctor.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.sybelix.doctor.ui.chat.ChatScreen
import com.sybelix.doctor.ui.createQuery.CreateQueryScreen
import com.sybelix.doctor.ui.home.HomeScreen

@Composable
fun DoctorNavHost(navController: NavHostController) {
    NavHost(
        navController = navController,
        startDestination = Screen.HOME.name,
        modifier = Modifier
    ) {
        composable(route = Screen.HOME.name) {
            HomeScreen(rootNavController = navController)
        }
        // For example, CHAT/12/Leaf spots/88/open/true gives id 12, subject Leaf spots, ticketId
        // 88 and status open.
        composable(route = "${Screen.CHAT.name}/{id}/{subject}/{ticketId}/{status}/{isPersonal}") {
            // A missing argument becomes empty text rather than null.
            val id = it.arguments?.getString("id") ?: ""
            val subject = it.arguments?.getString("subject") ?: ""
            val ticketId = it.arguments?.getString("ticketId") ?: ""
            val status = it.arguments?.getString("status") ?: ""
            // Only the exact text true gives true; anything else, including a missing value, gives
            // false.
            val isPersonal = it.arguments?.getString("isPersonal") == "true"
            ChatScreen(
                navController = navController,
                id = id,
                subject = subject,
                ticketId = ticketId,
                status = status,
                isPlaying = isPersonal
            )
        }

        composable(route = Screen.CREATE_QUERY.name) {
            CreateQueryScreen(
                navController = navController
            )
        }
    }
}

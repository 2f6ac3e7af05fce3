package com.sybelix.chatbot.ui.home

import androidx.navigation.NavHostController
import model.QueryRecord

/**
 * Click handler that opens the chat screen for one record.
 */
internal class QueryItemNavigateLambda(
    private val navController: NavHostController,
    private val record: QueryRecord,
) : Function0<Unit> {
    override operator fun invoke() {
        // Fields are joined into the route as raw path segments; a "/" inside title or subtitle
        // would split the route differently.
        navController.navigate("CHAT/${record.id}/${record.title}/${record.subtitle}/${record.status}")
    }
}

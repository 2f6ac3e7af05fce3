package com.sybelix.chatbot.ui.home

import android.net.Uri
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
        // Fields are joined into the route as path segments; title and subtitle are encoded so
        // that a "/" inside them does not split the route differently.
        navController.navigate("CHAT/${record.id}/${Uri.encode(record.title)}/${Uri.encode(record.subtitle)}/${record.status}")
    }
}

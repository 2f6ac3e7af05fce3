package com.sybelix.doctor.ui.home

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.support.CardRecord

/**
 * Builds the chat route from the record's fields in a fixed order.
 */
internal class ChatNavigationAction(
    private val navController: NavHostController,
    private val record: CardRecord,
    private val myChat: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The order must match the route pattern; the subject is encoded so a slash inside it cannot split it.
        navController.navigate(
            "CHAT/" + record._id + "/" + Uri.encode(record.subject) + "/" + record.tickedId + "/" + record.status + "/" + myChat.value
        )
    }
}

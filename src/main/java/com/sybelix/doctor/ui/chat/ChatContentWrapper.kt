/*
 * Captures every argument ChatContent needs, including the navigation controller and send
 * callback, so the chat content can be drawn later by invoking this object with no arguments.
 */
package com.sybelix.doctor.ui.chat

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

internal class ChatContentWrapper(private val navController: NavHostController, private val viewModel: DoctorChatViewModel,
                                         private val id: String, private val ticketId: String, private val
                                         onSendChatClickListener: (String) -> Unit, private val status: String, private val
                                         isPersonal: Boolean) {
    @Composable
    operator fun invoke() {
        // The call is positional and several arguments are Strings, so a swapped order would still
        // compile but mix them up.
        ChatContent(navController, viewModel, id, ticketId, onSendChatClickListener, status, isPersonal)
    }
}

/*
 * Gives a suspend block that asks the view model to load messages for queryId.
 */
package com.sybelix.doctor.ui.chat

import kotlinx.coroutines.CoroutineScope

fun chatScreenQueryEffect(viewModel: DoctorChatViewModel, queryId: String): suspend CoroutineScope.() -> Unit = {
    viewModel.onTriggerEvent(GetMessagesByQueryIdEvent(queryId))
}

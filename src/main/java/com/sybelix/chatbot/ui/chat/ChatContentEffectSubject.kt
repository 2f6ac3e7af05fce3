/*
 * Echoes the subject the user entered back into the chat as a user message, then shows the typing
 * indicator for one second. It then posts a localized chatbot prompt asking for the content,
 * adding both messages through the view model's addDistinctMessage.
 */
package com.sybelix.chatbot.ui.chat

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import com.sybelix.chatbot.datasource.network.models.MessageData
import app.resources5.StringResources

/**
 * This class is wrapper over chat content effect subject composable to invoke it lazily
 */
internal class ChatContentEffectSubject(
    private val viewModel: ChatViewModel,
    private val subjectState: MutableState<String>,
    private val showTypeAnim: MutableState<Boolean>,
    private val context: Context
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Reads subjectState when the effect runs, so the message carries whatever subject is
        // stored at that moment.
        viewModel.addDistinctMessage(
            MessageData(
                "",
                subjectState.value,
                "",
                "user",
                "5",
                null,
                null
            )
        )
        // The flag turns on here and goes off only after the 1000 ms delay, just before the prompt
        // is posted.
        showTypeAnim.value = true
        delay(1000)
        showTypeAnim.value = false
        val messageToPost = context.getString(
            StringResources.please_provide_content
        )
        viewModel.addDistinctMessage(
            MessageData("", messageToPost, "", "chatbot", "6", null, null)
        )
    }
}

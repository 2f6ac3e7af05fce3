/*
 * Plays the chatbot's opening exchange as one suspend sequence, toggling the typing-indicator flag
 * around timed delays. It adds two chatbot messages to the view model in turn: a greeting that
 * includes the temporary user id, then a localized prompt asking for the subject.
 */
package com.sybelix.chatbot.ui.chat

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import com.sybelix.chatbot.datasource.network.models.MessageData
import app.resources5.StringResources

/**
 * This class is wrapper over chat content effect into composable to invoke it lazily
 */
internal class ChatContentEffectIntro(
    private val showTypeAnim: MutableState<Boolean>,
    private val viewModel: ChatViewModel,
    private val context: Context,

) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(1000)
        showTypeAnim.value = false
        viewModel.addDistinctMessage(
            MessageData("", "Hello ${viewModel.tempUserId}!", "", "chatbot", "1", null, null)
        )
        delay(500)
        showTypeAnim.value = true
        // The delays total 2.5 seconds (1000 + 500 + 1000 ms), so the subject prompt appears last
        // and the flag ends false.
        delay(1000)
        showTypeAnim.value = false
        val messageToPost = context.getString(
            StringResources.please_provide_the_subject_to_start_the_chat
        )
        viewModel.addDistinctMessage(
            MessageData("", messageToPost, "", "chatbot", "2", null, null)
        )
    }
}

package com.sybelix.chatbot.ui.chat

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.TextFieldValue
import com.sybelix.chatbot.business.domain.utils.UriPartFactory
import app.ticket.MessageSendRequestModel

/**
 * ChatBoxFieldSend
 *
 * A no-arg lambda companion that sends the message composed in the
 * message chat box.
 *
 * Like [ChatBoxSendOnClick] but reads the message text from [chatBoxValue]
 * and replies to the ticket [id]: plain files through [ChatViewModel.replyToQuery],
 * text through [SendMessageEvent].
 *
 * After dispatching, [chatBoxValue] is reset to an empty [TextFieldValue].
 *
 * ---
 * @param focusManager   [FocusManager] used to clear keyboard focus on send.
 * @param result         [MutableState] holding the [Uri] of the selected attachment,
 *   or `null` when no attachment is selected.
 * @param attachmentType [MutableState] holding the [AttachmentType] of the
 *   selected attachment; `NA` means no attachment.
 * @param context        [Context] used to obtain the content resolver and
 *   passed to the compression helpers.
 * @param viewModel      [ChatViewModel] responsible for the API calls.
 * @param subjectState   [MutableState<String>] holding the ticket subject.
 * @param id             Ticket id used when replying via
 *   [ChatViewModel.replyToQuery].
 * @param chatBoxValue   [MutableState<TextFieldValue>] backing the message input
 *   field; its `.value.text` is read at send time and cleared afterwards.
 * @param isNewChat      [State<Boolean>] passed to the compression helpers.
 */
class ChatBoxFieldSend(
    private val focusManager: FocusManager,
    private val result: MutableState<Uri?>,
    private val attachmentType: MutableState<AttachmentType?>,
    private val context: Context,
    private val viewModel: ChatViewModel,
    private val subjectState: MutableState<String>,
    private val id: String,
    private val chatBoxValue: MutableState<TextFieldValue>,
    private val isNewChat: State<Boolean>
) : () -> Unit {

    /**
     * Executes the full send pipeline for the currently composed message.
     */
    override fun invoke() {
        // Focus is dropped first, so the keyboard closes even when the message is blank and
        // nothing is dispatched.
        focusManager.clearFocus() // Clear keyboard focus to dismiss the IME
        // Text comes from chatBoxValue, the same state cleared at the end, so it must be read
        // before that reset or the message would be empty.
        val textMessage = chatBoxValue.value.text
        // A type other than NA with a null Uri, or the reverse, falls through to the text-only
        // branch and any attachment is ignored.
        if (result.value != null && attachmentType.value != AttachmentType.NA) {
            when (attachmentType.value) {
                AttachmentType.IMAGE -> compressImage(
                    context = context,
                    attachment = result,
                    viewModel = viewModel,
                    subject = subjectState.value,
                    content = textMessage,
                    isNewChat = isNewChat.value,
                    id = id
                )
                AttachmentType.VIDEO -> compressVideo(
                    context, result, viewModel, subjectState.value, textMessage, isNewChat.value, id
                )
                // result is non-null here because of the check above. This branch replies to the
                // existing ticket id, unlike ChatBoxSendOnClick, which creates a new query.
                AttachmentType.FILE -> {
                    val file =
                        UriPartFactory.createFilePart(context.contentResolver, result.value!!)
                    viewModel.replyToQuery(file, id, textMessage)
                    // Clearing the Uri makes the next send take the text path until another file
                    // is picked.
                    result.value = null // Reset the result value to allow new files
                }
                else -> {}
            }
        } else if (textMessage.isNotBlank()) {
            // The text-only path replies through id, as the upload path does. Blank text with no
            // attachment sends nothing.
            viewModel.setStateEvent(SendMessageEvent(id, MessageSendRequestModel("", textMessage)))
        }
        // Runs on every path, so the input is emptied even when nothing was sent; the message text
        // was already captured above.
        chatBoxValue.value = TextFieldValue("")
    }
}

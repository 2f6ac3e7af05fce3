package com.sybelix.chatbot.ui.chat

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.TextFieldValue
import com.sybelix.chatbot.business.domain.utils.UriPartFactory

/**
 * ChatBoxSendOnClick
 *
 * A no-arg lambda companion that sends the message composed in the
 * subject/content fields.
 *
 * Responsibilities:
 * - Clears keyboard focus via [focusManager].
 * - Reads the current message text from [contentStateValue].
 * - When an attachment ([result] != null, [attachmentType] != NA):
 *   dispatches to [compressImage] / [compressVideo] or, for plain files,
 *   builds a file part via [UriPartFactory.createFilePart] and
 *   calls [ChatViewModel.createQuery].
 * - When no attachment is present and the text is non-blank, submits a
 *   text-only ticket via [ChatViewModel.submitTicket] with an empty third argument.
 * - Resets [chatBoxValue] to an empty [TextFieldValue].
 *
 * ---
 * @param focusManager    [FocusManager] used to clear keyboard focus on send.
 * @param result          [MutableState] holding the [Uri] of the selected attachment,
 *   or `null` when no attachment has been chosen.
 * @param attachmentType  [MutableState] holding the [AttachmentType] of the
 *   selected attachment; `NA` means no attachment.
 * @param context         [Context] used to obtain the content resolver and
 *   passed to the compression helpers.
 * @param viewModel       [ChatViewModel] instance responsible for the API calls.
 * @param subjectState    [MutableState<String>] holding the ticket subject.
 * @param id              Ticket id passed to the compression helpers.
 * @param contentStateValue [MutableState<TextFieldValue>] holding the text message
 *   to be sent.
 * @param isNewChat       [State<Boolean>] passed to the compression helpers.
 * @param chatBoxValue    [MutableState<TextFieldValue>] that is cleared after
 *   the send is dispatched.
 */
class ChatBoxSendOnClick(
    private val focusManager: FocusManager,
    private val result: MutableState<Uri?>,
    private val attachmentType: MutableState<AttachmentType?>,
    private val context: Context,
    private val viewModel: ChatViewModel,
    private val subjectState: MutableState<String>,
    private val id: String,
    private val contentStateValue: MutableState<TextFieldValue>,
    private val isNewChat: State<Boolean>,
    private val chatBoxValue: MutableState<TextFieldValue>
) : () -> Unit {

    /**
     * Executes the full send pipeline for the currently composed message.
     */
    override fun invoke() {
        // Focus is cleared before reading the text, so the IME is dismissed even when nothing is
        // sent, for example blank text with no attachment.
        focusManager.clearFocus() // Clear keyboard focus to dismiss the IME
        // Text is read from contentStateValue, but chatBoxValue is what gets cleared at the end,
        // so this field keeps its text after sending.
        val textMessage = contentStateValue.value.text
        // An attachment path needs both a non-null Uri and a type other than NA; if either is
        // missing it falls through to a text-only send.
        if (result.value != null && attachmentType.value != AttachmentType.NA) {
            when (attachmentType.value) {
                // Receives the MutableState itself rather than its Uri, so any reset of result
                // after compression is left to compressImage.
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
                // The Uri is non-null here because of the check above, which makes the !! safe.
                // Only this branch resets result in this method; the image and video branches
                // leave it to their helpers.
                AttachmentType.FILE -> {
                    val file =
                        UriPartFactory.createFilePart(context.contentResolver, result.value!!)
                    viewModel.createQuery(file, subjectState.value, textMessage)
                    // Setting result to null makes the next send take the text path unless a new
                    // file is chosen.
                    result.value = null // Reset the result value to allow new files
                }
                else -> {}
            }
        } else if (textMessage.isNotBlank()) {
            // Reached only without an attachment and with non-blank text, so whitespace-only
            // messages are dropped silently. The third argument is always empty on this path.
            viewModel.submitTicket(subjectState.value, textMessage, "")
        }
        // Runs on every path, including when nothing was sent, so the message box is always
        // emptied after a tap.
        chatBoxValue.value = TextFieldValue("")
    }
}

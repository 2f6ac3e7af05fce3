/*
 * Lays out a chat screen inside a ConstraintLayout scope: a scrolling message list sits above an
 * input box and stretches to fill the space between them. Messages are shown reversed. A shared
 * showDialog and messageId pair lets a list item ask for a deletion, which a confirmation dialog
 * then carries out through ChatHistoryDeleteAction. The input box appears only for personal chats
 * whose status is not "Closed". invoke resets the scope, and its final check calls
 * onHelpersChanged only when the constraint helpers changed during this composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sybelix.doctor.ui.chat

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import app.support.MessageDataModel

class ShowChatHistoryConstraintLayout2(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: Function0<Unit>,
    private val messageData: List<MessageDataModel>,
    private val isPersonal: Boolean,
    private val status: String,
    private val viewModel: DoctorChatViewModel,
    private val id: String
) {
    @Composable
    operator fun invoke() {
        // The snapshot is taken before reset, so the comparison at the end can tell whether this
        // composition changed the helper hash code.
        var helpersHashCode: Int = scope.helpersHashCode
        scope.reset()
        val refs: ConstraintLayoutScope.ConstrainedLayoutReferences = scope.createRefs()
        val ref1 = refs.component1()
        val chatBox = refs.component2()
        val chatListState: LazyListState = rememberLazyListState()


        val reversedMessageData = messageData.reversed()
        val showDialog = remember { mutableStateOf(false) }
        val messageId = remember { mutableStateOf("0") }

        // Scroll to the end whenever the message list changes
        LaunchedEffect(key1 = reversedMessageData) {
            // With three messages the target index is 3, one past the last item at index 2.
            chatListState.animateScrollToItem(index = reversedMessageData.size)
        }

        LazyColumn(
            state = chatListState, modifier = with(scope) {
                Modifier
                    .fillMaxWidth()
                    .constrainAs(ref1) {
                        top.linkTo(parent.top)
                        bottom.linkTo(chatBox.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        height = Dimension.fillToConstraints
                    }
                    .padding(top = 16.dp)
            },
            content = ChatHistoryLazyColumn(reversedMessageData, showDialog, messageId, isPersonal))

        // Show alert dialog when needed
         DeleteMessageDialog(showDialog.value
            , {
                // The delete action is built and invoked at once with the shared states, and
                // messageId goes back to "0" only after that call returns.
                ChatHistoryDeleteAction(viewModel, id, showDialog, messageId)()

                // Also clear the messageId
                messageId.value = "0"
            }) { showDialog.value = false }

        // A non-personal chat, or one whose status is exactly "Closed", gets no input box, because
        // the comparison is case-sensitive.
        if (status != "Closed" && isPersonal) {
            val personalChat = remember { mutableStateOf<Map<String, MessageDataModel?>?>(null) }

            ChatBox(
                viewModel = viewModel,
                modifier = with(scope) {
                    Modifier
                        .fillMaxWidth()
                        .constrainAs(chatBox) {
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                },
                id = id
            )
        }
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged.invoke()
        }
    }
}

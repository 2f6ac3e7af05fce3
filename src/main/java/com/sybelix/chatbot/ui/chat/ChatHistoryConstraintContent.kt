/*
 * Builds the chat body inside a ConstraintLayout scope: a scrollable message history, a
 * typing-indicator row and, unless status is "Closed", an input box. It snapshots the scope's
 * helper hash, resets the scope, declares its children, then calls onHelpersChanged only if the
 * hash now differs. The suppressions allow references to library members that are otherwise not
 * visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sybelix.chatbot.ui.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.sybelix.chatbot.datasource.network.models.MessageData
import com.sybelix.chatbot.ui.utils.DotsTyping

@Composable
private fun ConstraintLayoutScope.ChatHistoryConstraintContent (
    onHelpersChanged: () -> Unit,
    messageData: List<MessageData>,
    status: String,
    viewModel: ChatViewModel,
    id: String,
    subjectState: MutableState<String>,
    contentState: MutableState<String>,
    showTypeAnim: MutableState<Boolean>,
) {
    // This is read before reset() so that the later comparison shows whether this pass declared
    // different helpers than the previous one.
    val lastHelpersHashCode: Int = helpersHashCode
    reset()

    val (headerRef,
        historyRef,
        inputRef) = createRefs()

    val listState = rememberLazyListState()

    // Automatically scroll to the bottom of the chat history when new messages are added
    LaunchedEffect(messageData) {
        // The effect restarts whenever messageData changes, cancelling any scroll still running.
        // The target index equals the list size, so 12 messages give index 12.
        listState.animateScrollToItem(messageData.size)
    }

    //HISTORY
    if (status != "Closed") {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(headerRef, historyListConstraints(historyRef))
                .padding(top = 10.dp),
            state = listState
        ) {
            // The helper returns a LazyListScope lambda, and the trailing () runs it inside this
            // list.
            chatHistoryLazyColumnContent(messageData)()
        }
    } else {
        // Closed chats use the fallback items and no constrainAs, so this list is not linked to
        // any reference.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            state = listState
        ) {
            chatHistoryLazyColumnFallback(messageData)()
        }
    }

    //TYPING
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .constrainAs(historyRef, chatInputConstraints(inputRef))
            .padding(start = 16.dp),
        horizontalArrangement = Arrangement.Start
    ) {
        // The Row is composed even when the dots are hidden, so its constraint to inputRef stays
        // in place.
        if (showTypeAnim.value) {
            DotsTyping()
        }
    }

    if (status != "Closed") {
        //INPUT
        ChatBox(
            viewModel,
            Modifier
                .fillMaxWidth()
                .constrainAs(inputRef, chatInputBottomConstraints),
            id,
            subjectState,
            contentState
        )
    }

    if (lastHelpersHashCode != helpersHashCode) {
        onHelpersChanged()
    }
}

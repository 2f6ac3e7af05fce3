/*
 * Places an element directly above the chatBox reference and centres it horizontally between the
 * parent's edges.
 */
package com.sybelix.chatbot.ui.chat

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * chatBox must belong to the same ConstraintLayout.
 */
fun chatInputConstraints(chatBox: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    bottom.linkTo(chatBox.top)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}

/*
 * Pins an element to the parent's bottom edge and centres it horizontally.
 */
package com.sybelix.chatbot.ui.chat

import androidx.constraintlayout.compose.ConstrainScope

val chatInputBottomConstraints: ConstrainScope.() -> Unit = {
    bottom.linkTo(parent.bottom)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}

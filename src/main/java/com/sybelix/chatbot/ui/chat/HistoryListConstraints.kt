/*
 * Stretches an element vertically from the parent's top to the top of typeAnim and centres it
 * horizontally.
 */
package com.sybelix.chatbot.ui.chat

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

fun historyListConstraints(typeAnim: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    bottom.linkTo(typeAnim.top)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    height = Dimension.fillToConstraints
}

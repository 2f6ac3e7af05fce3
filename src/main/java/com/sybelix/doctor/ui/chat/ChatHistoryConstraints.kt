/*
 * Pins a composable's bottom to its parent's bottom and centres it between the parent's start and
 * end edges.
 */
package com.sybelix.doctor.ui.chat

import androidx.constraintlayout.compose.ConstrainScope

object ChatHistoryConstraints : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.bottom.linkTo(it.parent.bottom)
        it.start.linkTo(it.parent.start)
        it.end.linkTo(it.parent.end)
    }
}

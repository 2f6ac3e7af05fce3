/*
 * A click handler that sets the shared flag to true; it never clears it.
 */
package com.sybelix.doctor.ui.home

import androidx.compose.runtime.MutableState

internal class MarkSharedAction(
    private val shared: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        shared.value = true
    }
}

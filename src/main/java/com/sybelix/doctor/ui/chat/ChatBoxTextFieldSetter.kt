/*
 * Value-change callback that writes each new TextFieldValue, with its text and selection, straight
 * into the shared chat box state.
 */
package com.sybelix.doctor.ui.chat

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class ChatBoxTextFieldSetter(private val chatBoxValue: MutableState<TextFieldValue>) : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue): Unit {
        chatBoxValue.value = value
    }
}

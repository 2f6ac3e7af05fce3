/*
 * Renders a borderless search text field whose text lives in a MutableState owned by the caller.
 * The field shows state.value and writes every edit back into it, so the caller reads the current
 * query from that same state.
 */
package com.sybelix.chatbot.ui.home

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue

internal class SearchFieldLambda(
    private val state: MutableState<TextFieldValue>,
    private val placeHolder: String,
) {
    /**
     * The column scope parameter lets this object stand as column-scoped content, and the field
     * itself fills the available width.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // All six container and indicator colors are transparent, which removes the filled
        // background and the underline in the focused, unfocused and disabled states alike.
        TextField(
            value = state.value,
            onValueChange = { state.value = it },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(text = placeHolder) },
            leadingIcon = { Icon(Icons.Outlined.Search, contentDescription = null) },
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
        )
    }
}

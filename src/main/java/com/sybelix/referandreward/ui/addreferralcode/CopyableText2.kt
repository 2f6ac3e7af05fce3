/*
 * Composable wrapper that keeps a text, a modifier and a style, and passes them unchanged to
 * CopyableText when invoked.
 */
package com.sybelix.referandreward.ui.addreferralcode

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

class CopyableText2(
    private val text: String,
    private val modifier: Modifier,
    private val style: TextStyle
) {
    @Composable
    operator fun invoke() {
        CopyableText(text, modifier, style)
    }
}

/*
 * Adds a Modifier extension that puts the given Measurer into the node's semantics as
 * designInfoProvider. The suppressions allow that non-public property and parameter type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.sybelix.chatbot.ui.chat

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

fun Modifier.ChatHistoryDesignInfo(measurer: Measurer) =
    this.semantics { designInfoProvider = measurer }

/*
 * Publishes a ConstraintLayout Measurer as the design-info provider inside a semantics block. The
 * file-level suppressions let this code reach designInfoProvider and Measurer outside their normal
 * visibility.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.sybelix.doctor.ui.chat

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class ShowChatHistoryConstraintLayout1(private val measurer: Measurer) :
    Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(semantics: SemanticsPropertyReceiver) {

        semantics.designInfoProvider = measurer
    }
}

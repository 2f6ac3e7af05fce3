package com.sybelix.doctor.ui.home

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Keyboard action of the search field: hides the soft keyboard.
 */
class SearchKeyboardAction(
    private val keyboardController: SoftwareKeyboardController?
) : Function1<KeyboardActionScope, Unit> {
    /**
     * The scope is unused; the controller may be null, in which case nothing happens.
     */
    override fun invoke(scope: KeyboardActionScope) {
        keyboardController?.hide()
    }
}

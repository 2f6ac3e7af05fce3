/*
 * Sets the shared dialog visibility state to true each time it is invoked.
 */
package com.sybelix.doctor.ui.home

import androidx.compose.runtime.MutableState

internal class ShowDialogOpener(private val showDialog: MutableState<Boolean>) : Function0<Unit> {
  override operator fun invoke() {
    showDialog.value = true
  }
}

/*
 * Writes each Boolean it is given into the shared dialog visibility state.
 */
package com.sybelix.doctor.ui.home

import androidx.compose.runtime.MutableState

internal class DialogVisibilitySetter(private val showDialog: MutableState<Boolean>) : Function1<Boolean,Unit> {
  override operator fun invoke(it: Boolean) {
    showDialog.value = it
  }
}

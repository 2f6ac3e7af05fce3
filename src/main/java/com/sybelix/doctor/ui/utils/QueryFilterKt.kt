/*
 * Shows QueryFilterSurface inside a dialog that back presses and outside taps cannot close. The
 * dialog holds its own state: whether the dropdown is shown, the commodity value being edited, and
 * a search query.
 */
package com.sybelix.doctor.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
public fun QueryFilterDialog(
  value: String,
  setShowDialog: (Boolean) -> Unit,
  setValue: (String) -> Unit,
) {
  var showCommodityDropDown: MutableState<Boolean> = remember { mutableStateOf(false) }
  // Seeded from value only on the first composition. If value changes later, this state is not
  // reset while the dialog stays composed.
  var commodityValue: MutableState<String> = remember { mutableStateOf(value) }
  var commodityQuery: MutableState<String> = remember { mutableStateOf("") }
  Dialog(
    onDismissRequest = { setShowDialog(false) },
    properties = DialogProperties(
      dismissOnBackPress = false,
      dismissOnClickOutside = false,
    ),
  ) {
    // QueryFilterSurface returns a function, and the trailing () calls it here as the dialog's
    // content.
    QueryFilterSurface(showCommodityDropDown, commodityValue, commodityQuery, setShowDialog,
        setValue)()
  }
}

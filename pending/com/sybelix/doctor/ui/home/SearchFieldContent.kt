package com.sybelix.doctor.ui.home

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction

internal class SearchFieldContent(private val viewModel: DoctorHomeViewModel, private val placeHolder: String, private val dirty: Int) : Function3<ColumnScope, androidx.compose.runtime.Composer, Int, Unit> {
  @Composable
  override operator fun invoke(`$this$Card`: ColumnScope, `$composer`: androidx.compose.runtime.Composer, `$changed`: Int) {
    val keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current
    // The field shows the live query while search is active, otherwise the fallback query, so one
    // field serves both modes.
    val value: String = if ((viewModel.isSearchActive.value)) viewModel.searchQuery.value else viewModel.fallbackQuery.value
    // All indicator colors are transparent so the field shows no underline inside its card in any
    // state.
    val colors: TextFieldColors = TextFieldDefaults.textFieldColors(containerColor = Color.Transparent, focusedIndicatorColor = Color.Transparent, unfocusedIndicatorColor = Color.Transparent, disabledIndicatorColor = Color.Transparent)
    TextField(
        value = value,
        onValueChange = searchValueChangeAction(viewModel),
        placeholder = { 
      searchPlaceholderContent(placeHolder, dirty)
    },
        leadingIcon = `ComposableSingletons$HomeScreenKt`.searchLeadingIcon,
        trailingIcon = {
      if (viewModel.isSearchActive.value) {
        // The clear button only appears once the active query has text; an empty query shows no
        // trailing icon.
        if (viewModel.searchQuery.value.length > 0) {
          IconButton(
              onClick = clearSearchAction(viewModel),
              content = `ComposableSingletons$HomeScreenKt`.clearSearchIcon,
          )
        }
      }
 else       if (viewModel.fallbackQuery.value.length > 0) {
        IconButton(
            onClick = clearFallbackSearchAction(viewModel),
            content = `ComposableSingletons$HomeScreenKt`.clearFallbackIcon,
        )
      }
    },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(remember(keyboardController) { keyboardDoneAction(keyboardController) }),
        colors = colors,
    )
  }
}

/*
 * Draws a search text field with no background that shows and clears one of two search strings
 * held by the view model. The view model's posts mode flag chooses between them. The shown text,
 * the clear button and the clear handler all follow that one flag.
 */
package com.sybelix.doctor.ui.home

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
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

@Composable
internal fun SearchField(viewModel: DoctorHomeViewModel, placeHolder: String) {
    // This can be null when no software keyboard controller is available.
    val keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current
    // With posts mode off the field shows queriesSearch, and with it on it shows postsSearch.
    val value: String = if ((!viewModel.isPostsMode.value)) viewModel.queriesSearch.value else viewModel.postsSearch.value
    // Every container and indicator color is transparent, so the field draws no fill or underline
    // of its own.
    val colors: TextFieldColors = TextFieldDefaults.colors(focusedContainerColor = Color.Transparent, unfocusedContainerColor = Color.Transparent, focusedIndicatorColor = Color.Transparent, unfocusedIndicatorColor = Color.Transparent, disabledIndicatorColor = Color.Transparent)
    // The Done action is remembered per keyboardController, so it is built again only when the
    // controller changes.
    TextField(
        value = value,
        onValueChange = SearchQueryChange(viewModel),
        placeholder = { 
      SearchPlaceholderText(placeHolder)
    },
        leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
        trailingIcon = {
      if (!viewModel.isPostsMode.value) {
        // The clear button appears only for a non-empty query string: length 3 shows it and length
        // 0 hides it.
        if (viewModel.queriesSearch.value.length > 0) {
          IconButton(
              onClick = ClearPrimarySearch(viewModel),
              content = { Icon(Icons.Default.Clear, contentDescription = null) },
          )
        }
      }
 else       if (viewModel.postsSearch.value.length > 0) {
        // In posts mode the clear button appears only when postsSearch is non-empty, and it uses
        // its own clear handler.
        IconButton(
            onClick = ClearSecondarySearch(viewModel),
            content = { Icon(Icons.Default.Clear, contentDescription = null) },
        )
      }
    },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = remember(keyboardController) { SearchKeyboardAction(keyboardController) }),
        colors = colors,
    )
}

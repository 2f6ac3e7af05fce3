package com.sybelix.doctor.ui.home

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Placeholder text of the search field.
 */
@Composable
fun SearchPlaceholderText(placeHolder: String) {
    // The caller supplies the wording unchanged.
    Text(text = placeHolder)
}

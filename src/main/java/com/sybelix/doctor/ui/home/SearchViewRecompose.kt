/*
 * Holds a view model and a placeholder so that SearchView can be called later as a composable.
 */
package com.sybelix.doctor.ui.home

import androidx.compose.runtime.Composable

internal class SearchViewRecompose(private val viewModel: DoctorHomeViewModel, private val placeHolder: String) {
  @Composable
  operator fun invoke() {
    SearchView(viewModel, placeHolder)
  }
}

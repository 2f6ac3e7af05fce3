package com.sybelix.doctor.ui.home

import androidx.compose.runtime.Composable

internal class SearchViewRecompose(private val viewModel: DoctorHomeViewModel, private val placeHolder: String) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
  @Composable
  override operator fun invoke(`$composer`: androidx.compose.runtime.Composer, `$changed`: Int) {
    // Re-invokes SearchView with the same view model and placeholder.
    SearchView(viewModel, placeHolder)
  }
}

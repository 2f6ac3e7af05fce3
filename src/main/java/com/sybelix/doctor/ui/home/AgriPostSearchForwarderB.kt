/*
 * Passes every search string it receives directly to viewModel.search.
 */
package com.sybelix.doctor.ui.home

internal class AgriPostSearchForwarderB(private val viewModel: DoctorHomeViewModel) : Function1<String,Unit> {
  override operator fun invoke(it: String) {
    viewModel.search(it)
  }
}

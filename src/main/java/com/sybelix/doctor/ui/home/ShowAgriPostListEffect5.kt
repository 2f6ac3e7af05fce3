/*
 * Asks the view model to refresh and does nothing else.
 */
package com.sybelix.doctor.ui.home

internal fun showAgriPostListEffect5(viewModel: DoctorHomeViewModel) {
  viewModel.refresh()
}

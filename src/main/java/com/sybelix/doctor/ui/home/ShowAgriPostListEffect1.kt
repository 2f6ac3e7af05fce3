/*
 * Asks the view model to load posts and does nothing else.
 */
package com.sybelix.doctor.ui.home

internal fun showAgriPostListEffect1(viewModel: DoctorHomeViewModel) {
  viewModel.loadPosts()
}

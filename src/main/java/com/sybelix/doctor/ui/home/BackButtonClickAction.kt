package com.sybelix.doctor.ui.home

import android.app.Activity
import com.sybelix.doctor.ui.navigation.AgriPostsNavItem

class BackButtonClickAction(
    private val viewModel: DoctorHomeViewModel,
    private val activity: Activity?,
) : () -> Unit {
    override fun invoke() {
        // With the own-posts tab open, back returns to the first tab and AgriPosts instead of
        // leaving.
        if (viewModel.isPostsMode.value) {
            viewModel.isPostsMode.value = false
            viewModel.selectedTab.value = 0
            viewModel.selectedRoute.value = AgriPostsNavItem.AGRI_POSTS.route
        } else {
            // A null activity makes back a no-op on the main screen.
            activity?.finish()
        }
    }
}

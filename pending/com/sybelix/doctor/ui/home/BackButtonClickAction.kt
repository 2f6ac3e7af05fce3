package com.sybelix.doctor.ui.home

import android.app.Activity
import com.sybelix.doctor.ui.navigation.NavItem

class BackButtonClickAction(
    private val viewModel: DoctorHomeViewModel,
    private val activity: Activity?,
) : () -> Unit {
    override fun invoke() {
        // With a sub screen open, back returns to the first tab and AgriPosts instead of leaving.
        if (viewModel.isSubScreenOpen.value) {
            viewModel.isSubScreenOpen.value = false
            viewModel.selectedItemIndex.value = 0
            viewModel.currentScreen.value = NavItem.AgriPosts
        } else {
            // A null activity makes back a no-op on the main screen.
            activity?.finish()
        }
    }
}

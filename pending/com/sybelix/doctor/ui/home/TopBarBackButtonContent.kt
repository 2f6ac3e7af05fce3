package com.sybelix.doctor.ui.home

import android.app.Activity
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

class TopBarBackButtonContent(
    private val viewModel: DoctorHomeViewModel,
    private val activity: Activity?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A new click action is built on each composition, reading viewModel state only when
        // tapped.
        IconButton(onClick = BackButtonClickAction(viewModel, activity), content = HomeScreenComposables.backButtonIcon)
    }
}

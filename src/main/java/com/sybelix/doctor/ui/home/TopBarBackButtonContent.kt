/*
 * Renders a back-arrow icon button whose click runs BackButtonClickAction with the held view model
 * and optional activity.
 */
package com.sybelix.doctor.ui.home

import android.app.Activity
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.sybelix.doctor.R.drawable as Drawables

class TopBarBackButtonContent(
    private val viewModel: DoctorHomeViewModel,
    private val activity: Activity?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A new click action is built on each composition; it holds only these two references.
        IconButton(onClick = BackButtonClickAction(viewModel, activity)) {
            Icon(painter = painterResource(id = Drawables.ic_back_arrow), contentDescription = "Back")
        }
    }
}

/*
 * Toggles a like by sending UpdateLikeCount to the view model while updating the local like flag
 * and count at once.
 */
package com.sybelix.doctor.ui.home

import androidx.compose.runtime.MutableState
import app.support.CardRecord

internal class LikeToggleAction(
    private val isliked: MutableState<Boolean?>,
    private val viewModel: DoctorHomeViewModel,
    private val record: CardRecord,
    private val likeCount: MutableState<Int?>
) : () -> Unit {
    override fun invoke() {
        // Both states must be non-null or the !! throws; for example, a false flag with count 4
        // sends true and shows 5.
        if (!isliked.value!!) {
            viewModel.setStateEvent(UpdateLikeCount(record._id.toString(), true))
            isliked.value = true
            likeCount.value = likeCount.value!! + 1
        } else {
            viewModel.setStateEvent(UpdateLikeCount(record._id.toString(), false))
            isliked.value = false
            likeCount.value = likeCount.value!! - 1
        }
    }
}

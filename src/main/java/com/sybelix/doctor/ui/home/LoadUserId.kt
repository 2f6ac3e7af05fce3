/*
 * Suspends until the data store's user id flow emits, then stores that first value in userId.
 */
package com.sybelix.doctor.ui.home

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.first

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun loadUserId(
    viewModel: DoctorHomeViewModel,
    userId: MutableState<String>
) {
    userId.value = viewModel.dataStore.getUserId().first()
}

package com.sybelix.doctor.ui.home

/**
 * Clears the primary search query and refreshes the results.
 */
class ClearPrimarySearch(
    private val viewModel: DoctorHomeViewModel
) : Function0<Unit> {
    override fun invoke() {
        // Clearing sets an empty string rather than null before refreshing results.
        viewModel.queriesSearch.value = ""
        viewModel.search("")
    }
}

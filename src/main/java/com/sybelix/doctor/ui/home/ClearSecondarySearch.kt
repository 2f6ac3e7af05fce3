package com.sybelix.doctor.ui.home

/**
 * Clears the secondary search query and refreshes the results.
 */
class ClearSecondarySearch(
    private val viewModel: DoctorHomeViewModel
) : Function0<Unit> {
    override fun invoke() {
        // Only the secondary query is cleared; the primary query stays as it was.
        viewModel.postsSearch.value = ""
        viewModel.search("")
    }
}

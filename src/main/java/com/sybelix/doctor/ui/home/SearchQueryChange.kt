package com.sybelix.doctor.ui.home

/**
 * Search text change: stores the text in the active search query and refreshes the results.
 */
class SearchQueryChange(
    private val viewModel: DoctorHomeViewModel
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        // Only the query matching the current search mode is written, so the other mode keeps its
        // text.
        if (!viewModel.isPostsMode.value) {
            viewModel.queriesSearch.value = text
        } else {
            viewModel.postsSearch.value = text
        }
        // Runs after the write so results reflect the new text.
        viewModel.search(text)
    }
}

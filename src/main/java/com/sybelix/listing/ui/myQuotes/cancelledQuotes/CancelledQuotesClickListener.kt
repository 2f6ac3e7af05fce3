/*
 * Handles clicks for a CancelledQuotesFragment according to an action code. Code 0 sends a
 * GetFilterData event with the fragment's search value to its view model. Any other code launches
 * CatalogueListActivity through the fragment's detailsLauncher.
 */
package com.sybelix.listing.ui.myQuotes.cancelledQuotes

import android.content.Intent
import android.view.View
import com.sybelix.listing.ui.catalogueList.CatalogueListActivity

internal class CancelledQuotesClickListener(
    private val fragment: CancelledQuotesFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        // Action 0 requests the filter data for the current search; any other opens the catalogue list.
        when (action) {
            0 -> {
                val model = fragment.viewModel
                // searchValue is read when the click happens, not when the listener is built.
                model.setStateEvent(GetFilterData(fragment.searchValue))
            }
            else -> {
                fragment.detailsLauncher.launch(
                    Intent(
                        fragment.activity,
                        CatalogueListActivity::class.java
                    )
                )
            }
        }
    }
}

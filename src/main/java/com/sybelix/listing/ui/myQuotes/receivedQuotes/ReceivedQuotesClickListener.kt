/*
 * Handles a click for ReceivedQuotesFragment in one of two ways, picked by the action code fixed
 * at construction.
 */
package com.sybelix.listing.ui.myQuotes.receivedQuotes

import android.content.Intent
import android.view.View
import com.sybelix.listing.ui.catalogueList.CatalogueListActivity

class ReceivedQuotesClickListener(
    private val fragment: ReceivedQuotesFragment,
    private val action: Int
): View.OnClickListener {
    override fun onClick(v: View?) {
        // 0 opens the catalogue list, any other value reloads the filter data
        when(action) {
            0 -> {
                val intent = Intent(fragment.activity, CatalogueListActivity::class.java)
                // The fragment's catalogueLauncher starts the activity, so any result goes to that
                // launcher's callback.
                fragment.catalogueLauncher.launch(intent)
            }

            else -> {
                val viewModel = fragment.viewModel
                val searchValue = fragment.searchQuery
                // This local hides the constructor's action and carries the search query as it
                // stands when the click happens.
                val action = GetFilterData(searchValue)
                viewModel.setStateEvent(action)
            }
        }
    }
}

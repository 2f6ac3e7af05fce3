/*
 * Routes one click to one of three quote-screen actions, chosen by the action code given at
 * construction.
 */
package com.sybelix.listing.ui.bulletinBoard.quotes

import android.content.Intent
import android.view.View
import com.sybelix.listing.ui.bulletinBoard.GetQuoteFilterData
import com.sybelix.listing.ui.catalogueList.CatalogueListActivity
import com.sybelix.listing.ui.location.ChooseLocationActivity

class QuotesClickListener(
    private val fragment: QuotesFragment,
    private val action: Int
): View.OnClickListener {
    /**
     * Actions 0 and 1 both launch through the fragment's single resultLauncher, so one result
     * callback receives both catalogue and location results. Action 1 passes the shared view
     * model's currentCity as the currentLocation extra. Any other code asks bulletinViewModel for
     * quote filter data for the current search query.
     */
    override fun onClick(v: View?) {
        if (action == 0) {
            val intent = Intent(fragment.context, CatalogueListActivity::class.java)
            fragment.resultLauncher.launch(intent)
        } else if (action == 1) {
            val intent = Intent(fragment.requireActivity(), ChooseLocationActivity::class.java)
            intent.putExtra(
                "currentLocation",
                fragment.sharedLocationViewModel.currentCity
            )
            fragment.resultLauncher.launch(intent)
        } else {
            val viewModel = fragment.bulletinViewModel
            viewModel.setStateEvent(
                GetQuoteFilterData(
                    searchValue = fragment.searchQuery
                )
            )
        }
    }
}

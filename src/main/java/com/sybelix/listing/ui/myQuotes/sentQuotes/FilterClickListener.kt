/*
 * Handles a click on a sent-quotes filter control, where the constructor's action code picks the
 * outcome: 0 opens the catalogue list through the fragment's activity launcher, and any other
 * value asks the fragment's view model for filter data.
 */
package com.sybelix.listing.ui.myQuotes.sentQuotes

import android.content.Intent
import android.view.View
import com.sybelix.listing.ui.catalogueList.CatalogueListActivity

class FilterClickListener(
    private val fragment: SentQuotesFragment,
    private val action: Int
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val intent = Intent(fragment.activity, CatalogueListActivity::class.java)
                fragment.activityLauncher.launch(intent)
            }
            else -> {
                fragment.viewModel.setStateEvent(
                    GetFilterData(
                        searchValue = fragment.searchValue,
                    )
                )
            }
        }
    }
}

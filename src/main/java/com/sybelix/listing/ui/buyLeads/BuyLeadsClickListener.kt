package com.sybelix.listing.ui.buyLeads

import android.content.Intent
import android.view.View
import com.sybelix.listing.ui.catalogueList.CatalogueListActivity

// type 0 opens the catalogue list; any other type reloads the filter data for the current search.
class BuyLeadsClickListener(val fragment: BuyLeadsFragment, val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val intent = Intent(fragment.activity, CatalogueListActivity::class.java)
                // The result comes back through catalogueLauncher, which the fragment must have
                // registered before this click can fire.
                fragment.catalogueLauncher.launch(intent)

            }

            else -> {
                // Filter data is always reloaded for the fragment's current searchValue, whatever
                // view was clicked.
                fragment.viewModel.setStateEvent(
                    GetFilterData(fragment.searchValue),
                )
            }
        }
    }
}

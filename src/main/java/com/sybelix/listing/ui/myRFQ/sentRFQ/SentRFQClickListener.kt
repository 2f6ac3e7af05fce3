/*
 * Handles a click according to mode. Mode 0 opens CatalogueListActivity through the fragment's
 * activityLauncher. Any other mode sends the fragment's current searchQuery to its view model as
 * GetFilterData.
 */
package com.sybelix.listing.ui.myRFQ.sentRFQ

import android.content.Intent
import android.view.View
import com.sybelix.listing.ui.catalogueList.CatalogueListActivity

class SentRFQClickListener(val fragment: SentRFQFragment, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val intent =
                    Intent(fragment.activity, CatalogueListActivity::class.java).apply {
                        fragment.activityLauncher.launch(this)
                    }
            }

            else -> {
                fragment.viewModel.setStateEventList(GetFilterData(fragment.searchQuery))
            }
        }
    }
}

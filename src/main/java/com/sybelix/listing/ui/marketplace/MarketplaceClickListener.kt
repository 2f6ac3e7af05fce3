/*
 * Routes the marketplace fragment's filter and picker clicks by an action code fixed at
 * construction. It reads the fragment's current catalogId, location, productName and locationLabel
 * at click time rather than capturing them. Both picker screens launch through the same
 * activityResultLauncher, so that launcher's result handler receives results from the location and
 * the catalogue screens alike.
 */
package com.sybelix.listing.ui.marketplace

import android.content.Intent
import android.view.View
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.ui.catalogueList.CatalogueListActivity
import com.sybelix.listing.ui.location.ChooseLocationActivity

class MarketplaceClickListener(private val fragment : MarketplaceFragment,
                               private val action : Int):
    View.OnClickListener {

    // 0: request filter data, 1: pick a location, 2: pick a catalogue, otherwise close the filter dialog.
    override fun onClick(view : View) {
        when (action) {
            0 -> {
                fragment.apply {
                    // The filter request uses whatever catalogue, location and product name the
                    // fragment holds at the moment of the click.
                    marketplaceViewModel.setStateEvent(GetFilterData(
                        catalogId,
                        location,
                        productName))
                }
            }

            1 -> {
                fragment.apply {
                    val intent = Intent(requireActivity(),
                        ChooseLocationActivity::class.java)
                    // The current location label is passed along under the "currentLocation" key
                    // so the picker can open with it.
                    intent.putExtra("currentLocation", locationLabel)
                    activityResultLauncher.launch(intent)
                }
            }

            2 -> {
                fragment.apply {
                    val intent = Intent(activity, CatalogueListActivity::class.java)
                    activityResultLauncher.launch(intent)
                }
            }

            else -> {
                fragment.apply {
                    // Dismissing the dialog, hiding the keyboard and clearing the search input's
                    // focus run together, so no input remains focused after the filter closes.
                    filterDialog.dismiss()
                    CommonUtils.hideFragmentKeyboard(fragment)
                    binding.productSearchInput.clearFocus()
                }
            }
        }
    }
}

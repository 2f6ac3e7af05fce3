/*
 * Handles the edit and delete items of an address row's popup menu, starting EditAddressAction or
 * DeleteAddressAction for the row's position through CommonUtils.throttleClick.
 */
package com.sybelix.common.ui.activities.address.myaddress

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.sybelix.common.R
import com.sybelix.common.business.domain.utils.CommonUtils

// Address popup menu item.
class AddressMenuClickListener(
    val owner: Any,
    val position: Int
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // owner must be an AddressListAdapter, or this cast throws.
        val addressAdapter = owner as AddressListAdapter
        var isItemClicked = true
        when (item.itemId) {
            R.id.menu_edit -> CommonUtils.throttleClick(addressAdapter.addressId, EditAddressAction(addressAdapter, position))

            R.id.menu_delete -> CommonUtils.throttleClick(addressAdapter.addressId, DeleteAddressAction(addressAdapter, position))

            else -> isItemClicked = false
        }
        // Returning false for other items leaves the click unconsumed.
        return isItemClicked
    }

}

package com.sybelix.common.ui.activities.address.myaddress

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.accessibility.AccessibilityViewCommand
import com.sybelix.common.R
import com.sybelix.common.business.domain.utils.CommonUtils
import com.google.android.exoplayer2.b2_2
import com.google.android.exoplayer2.f1_2
import com.google.android.material.sidesheet.SideSheetBehavior
import events.ValueConsumer

// Shared callback: address popup menu item, player listener event or side sheet accessibility action.
class AddressMenuClickListener(
    val owner: Any,
    val position: Int
) : PopupMenu.OnMenuItemClickListener, ValueConsumer, AccessibilityViewCommand {

    /**
     * The player callback passes owner, which must be an f1_2, and position on to the b2_2
     * listener.
     */
    override fun invoke(listener: Any?) {
        val payload = owner as f1_2
        (listener as b2_2).y(payload, position)
    }

    /**
     * Returns true only for edit or delete. Other items fall through so the menu can handle them
     * elsewhere.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val addressAdapter = owner as AddressListAdapter
        var isItemClicked = true
        when (item.itemId) {
            // The click is throttled on the adapter's addressId, so quick repeat taps do not start
            // the action twice.
            R.id.menu_edit -> CommonUtils.throttleClick(addressAdapter.addressId, EditAddressAction(addressAdapter, position))

            R.id.menu_delete -> CommonUtils.throttleClick(addressAdapter.addressId, DeleteAddressAction(addressAdapter, position))

            else -> isItemClicked = false
        }
        return isItemClicked
    }

    /**
     * Here owner must be the side sheet behavior, and position carries the value handed on with
     * the action.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        return SideSheetBehavior.a(owner as SideSheetBehavior<*>, position, view, arguments)
    }

}

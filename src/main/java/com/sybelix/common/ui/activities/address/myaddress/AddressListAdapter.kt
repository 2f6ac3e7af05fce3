/*
 * Shows saved addresses in a RecyclerView, one row per address with a label, a multi-line body, a
 * default badge and a menu button. onBindViewHolder fills rows from visibleAddresses, and
 * getItemCount reads the same list, so the two stay in step. Row taps and the menu reach
 * EditAddressAction or DeleteAddressAction through CommonUtils.throttleClick, and getFilter hands
 * out a ListFilter built on this adapter.
 */
package com.sybelix.common.ui.activities.address.myaddress

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.sybelix.common.R
import com.sybelix.common.business.domain.model.address.Address
import com.sybelix.common.ui.activities.address.AddressActivity

class AddressListAdapter(
    val context: Context,
    addressList: ArrayList<Address>,
    val onItemClickListener: MyAddressFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * Passed as the first argument of every throttleClick call from this adapter and its menu.
     */
    var addressId: Long = 0

    val addressFragmentService: MyAddressCallbacks = onItemClickListener

    /**
     * A separate copy of the constructor list, so changes to visibleAddresses do not touch it.
     */
    val allAddresses = ArrayList<Address>(addressList)

    var visibleAddresses = ArrayList<Address>(addressList)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as AddressViewHolder
        var label = visibleAddresses[position].label
        vh.labelView.text = label

        var addressString: String

        val address2 = visibleAddresses[position].landmark
        // apply returns the non-null landmark, so run sets the empty string only when landmark is
        // null; a non-empty landmark becomes its own line.
        address2?.apply {
            addressString = if (address2.isEmpty()) {
                ""
            } else {
                "\n$address2"
            }
        } ?: run {
            addressString = ""
        }

        val addressLine1 = visibleAddresses[position].line1
        val addressLine3 = visibleAddresses[position].city
        val addressLine4X = visibleAddresses[position].state
        val pincode = visibleAddresses[position].pincode

        // With line1 L, area A, landmark K, city C, state S and pincode P, the body reads L, A, K,
        // then C,S - P with a trailing space, one per line; a missing landmark drops its line.
        addressString =
            "$addressLine1\n${visibleAddresses[position].area}$addressString\n$addressLine3," +
                    "$addressLine4X - $pincode "

        vh.bodyView.text = addressString

        // A tap on the row hands the address back when the screen was opened to choose one; otherwise it opens the
        // editor, throttled as the menu's edit item is.
        vh.itemView.setOnClickListener {
            if ((onItemClickListener.activity as? AddressActivity)?.choose(visibleAddresses[position]) != true)
                com.sybelix.common.business.domain.utils.CommonUtils.throttleClick(addressId, EditAddressAction(this, position))
        }

        // Show the default-address badge only on the default address
        vh.defaultButton.visibility =
            if (visibleAddresses[position].defaultFlag == true) View.VISIBLE else View.GONE

        // Set up click event for popup menu
        vh.menuButton.setOnClickListener(MultiActionClickListener(this, vh, position, 0))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_address, parent, false)
        return AddressViewHolder(view)
    }

    override fun getItemCount() = visibleAddresses.size

    override fun getFilter(): Filter {
        return ListFilter(this, 0)
    }

}

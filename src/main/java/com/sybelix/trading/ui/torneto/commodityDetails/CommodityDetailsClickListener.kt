/*
 * Handles clicks on the commodity details screen. The op value picks the action. With 0 it opens
 * the commodity picker through the fragment's resultLauncher. With 1 or any other value it hides
 * the keyboard and opens the address screen through activityListner, for a billing address or a
 * contact address.
 */
package com.sybelix.trading.ui.torneto.commodityDetails

import android.content.Intent
import android.view.View
import com.sybelix.common.ui.activities.address.AddressActivity
import com.sybelix.common.ui.activities.selectCommodity.SelectCommodityActivity

class CommodityDetailsClickListener(
    val fragment: CommodityDetailsFragment,
    val op: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any op other than 0 or 1 falls to the contact-address branch.
        when (op) {
            0 -> {
                val intent: Intent = Intent(fragment.requireContext(), SelectCommodityActivity::class.java)
                fragment.resultLauncher.launch(intent)
            }
            1 -> {
                com.sybelix.common.business.domain.utils.CommonUtils.hideFragmentKeyboard(fragment)

                val intent = Intent(fragment.context, AddressActivity::class.java)
                intent.putExtra("Type", "BillingAddress")
                fragment.activityListner.launch(intent)
            }
            else -> {
                com.sybelix.common.business.domain.utils.CommonUtils.hideFragmentKeyboard(fragment)

                val intent = Intent(fragment.context, AddressActivity::class.java)
                intent.putExtra("Type", "ContactAddress")
                fragment.activityListner.launch(intent)
            }
        }
    }
}

package com.sybelix.trading.ui.buySell

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.AdapterView

/**
 * [postion] 0 picks a commodity variant and 1 a state on a [BuySellFilterFragment];
 * any other value opens the SDK versions page from an [Activity].
 */
class BuySellDropdownItemListener(private val fragment: Any, private val postion: Int) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (postion) {
            0 -> {
                // Casting throws if this mode is used with anything other than a
                // BuySellFilterFragment.
                fragment as BuySellFilterFragment
                // The picked name is looked up, since position indexes the filtered suggestions.
                fragment.selectedVariant = fragment.commodityIds[fragment.commodityNames.indexOf(parent?.getItemAtPosition(position).toString())]
            }
            1 -> {
                fragment as BuySellFilterFragment
                // A new state invalidates the chosen market, so its text and suggestions are
                // cleared before new markets are requested.
                fragment.binding.inputMarket.apply {
                    setText("")
                    setAdapter(null)
                }
                val picked = parent?.getItemAtPosition(position).toString()
                fragment.viewModel.setStateEvent(GetMarketNearBy(fragment.stateNames.first { it == picked }))
            }
            else -> {
                fragment as Activity
                // Only the first row opens the link; other rows do nothing.
                if (position == 0)
                    fragment.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://razorpay.com/docs/payments/payment-gateway/android-integration/standard/#list-of-razorpay-android-standard-sdk-versions-last")
                        )
                    )
            }
        }
    }
}

/*
 * Turns a click into one of five actions, picked by the option number fixed when the listener is
 * built. The actions are launching the commodity picker through the fragment's result launcher,
 * verifying the business for buy bids or for sell offers, or navigating to commodity details, with
 * or without a bundle that asks for the second tab. The when on v compares v with itself, so it
 * matches for any view and for null, and the clicked view has no part in the choice.
 */
package com.sybelix.trading.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.sybelix.common.ui.activities.selectCommodity.SelectCommodityActivity
import com.sybelix.trading.R.id as IdResources

class TradingHomeClickListener(fragment: TradingHomeFragment, optionInt: Int): View.OnClickListener{
    val option = optionInt
    val fragment = fragment

    override fun onClick(v: View?) {
        when (v) {
            /**
             * add - 0
             * buy - 1
             * sell - 2
             * commodity details - 3
             * commodity details, second tab - other
             */
            v -> when (option) {
                0 -> {
                    fragment.resultLauncher.launch(Intent(fragment.activity, SelectCommodityActivity::class.java).apply {
                        // The picker result comes back through the fragment's resultLauncher, not
                        // through this listener.
                        putExtra("COMMODITY_ONLY",true)
                    })

                }
                1 -> {
                    fragment.verifyBusiness("Buy Bids")
                }
                2 -> {
                    fragment.verifyBusiness("Sell Offers")
                }
                3 -> {
                    fragment.findNavController().navigate(IdResources.action_nav_trading_home_to_nav_trading_commodity_details)
                }
                else -> {
                    // Any option outside 0 to 3 lands here, for example 4 or -1, and navigates
                    // with SecondTab set to 1.
                    val bundle = Bundle()
                    bundle.putInt("SecondTab",1)
                    fragment.findNavController().navigate(IdResources.action_nav_trading_home_to_nav_trading_commodity_details,bundle)
                }
            }
        }
    }
}

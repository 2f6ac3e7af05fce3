/*
 * Maps each pager position to a new fragment for the trade: 0 gives status, 1 gives shipments, 2
 * gives transactions, and any other position gives status again. The page count is supplied by the
 * caller, and the activity passes its tab count. FragmentPagerAdapter calls getItem only for
 * positions that have no cached fragment.
 */
package com.sybelix.trading.ui.myTrades.seller

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.sybelix.trading.ui.myTrades.seller.shipment.ShipmentListFragment
import com.sybelix.trading.ui.myTrades.seller.tradeStatus.SellerTradeStatusFragment
import com.sybelix.trading.ui.myTrades.seller.transaction.SellerTransactionFragment

class TradeDetailPagerAdapter(fragmentManager: FragmentManager, private val count: Int, val tradeId: String) :
    FragmentPagerAdapter(fragmentManager) {

    override fun getItem(pos: Int): Fragment {
        return when (pos) {
            0 -> {
                SellerTradeStatusFragment(tradeId)
            }

            1 -> {
                ShipmentListFragment(tradeId)
            }

            2-> {
                SellerTransactionFragment(tradeId)
            }

            else ->
                SellerTradeStatusFragment(tradeId)
        }

    }

    override fun getCount(): Int {
        return count
    }

}

/*
 * Supplies three ViewPager2 pages for one trade: TradeStatusFragment, BuyerShipmentFragment and
 * TransactionsFragment, each built with the tradeId.
 */
package app.trades.ui

import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.resources3.StringIds
import com.sybelix.trading.ui.myTrades.buyer.shipments.BuyerShipmentFragment
import com.sybelix.trading.ui.myTrades.buyer.tradeStatus.TradeStatusFragment
import com.sybelix.trading.ui.myTrades.buyer.transactions.TransactionsFragment

class TradeTabsAdapter(
    private val activity: FragmentActivity,
    private val tradeId:String,
    private val tradeStatus: String
) : FragmentStateAdapter(activity){

    /**
     * Fixed at three, matching the three positions createFragment handles; any other position
     * throws Resources.NotFoundException with the position_not_found text.
     */
    override fun getItemCount(): Int = 3

    /**
     * Only the exact status "Retry Payment" is passed on to TradeStatusFragment; any other, such
     * as "Completed", gives TradeStatusFragment(tradeId, ""). Both branches otherwise build the
     * same pages.
     */
    override fun
            createFragment(position: Int): Fragment

        = if (tradeStatus == "Retry Payment") {
            when (position) {
                0 -> TradeStatusFragment(tradeId, tradeStatus)
                1 -> BuyerShipmentFragment(tradeId)
                2 -> TransactionsFragment(tradeId)
                else -> throw Resources.NotFoundException(activity.getString(StringIds.position_not_found))
            }
        } else {
            when (position) {
                0 -> TradeStatusFragment(tradeId, "")
                1 -> BuyerShipmentFragment(tradeId)
                2 -> TransactionsFragment(tradeId)
                else -> throw Resources.NotFoundException(activity.getString(StringIds.position_not_found))
            }
        }
    }

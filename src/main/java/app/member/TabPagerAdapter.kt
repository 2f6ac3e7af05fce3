/*
 * Supplies ViewPager2 with the fragments for one of four tab sets, picked by the tabSet integer at
 * construction. Set 0 holds five team-member status tabs; sets 1 and 2 hold three tabs each for
 * orders and quotes, and any other value gives three RFQ tabs. getItemCount and createFragment
 * must agree on each set's size, and getPageTitle gives titles only for set 2.
 */
package app.member

import android.content.res.Resources
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.fragment.app.Fragment
import com.sybelix.listing.R
import com.sybelix.common.ui.activities.myTeam.active.TeamActiveFragment
import com.sybelix.common.ui.activities.myTeam.inactive.TeamInactiveFragment
import com.sybelix.common.ui.activities.myTeam.invited.TeamInvitedFragment
import com.sybelix.common.ui.activities.myTeam.pending.TeamPendingFragment
import com.sybelix.common.ui.activities.myTeam.reject.RejectFragment
import com.sybelix.listing.ui.myOrders.cancelledOrders.CancelledOrdersFragment
import com.sybelix.listing.ui.myOrders.purchasedOrders.PurchasedOrdersFragment
import com.sybelix.listing.ui.myOrders.salesOrders.SalesOrdersFragment
import com.sybelix.listing.ui.myQuotes.cancelledQuotes.CancelledQuotesFragment
import com.sybelix.listing.ui.myQuotes.receivedQuotes.ReceivedQuotesFragment
import com.sybelix.listing.ui.myQuotes.sentQuotes.SentQuotesFragment
import com.sybelix.listing.ui.myRFQ.cancelledRFQ.CancelledRFQFragment
import com.sybelix.listing.ui.myRFQ.receivedRFQ.ReceivedRFQFragment
import com.sybelix.listing.ui.myRFQ.sentRFQ.SentRFQFragment

class TabPagerAdapter(private val fa: FragmentActivity, private val tabSet: Int) : FragmentStateAdapter(fa) {

    /**
     * Set 0 has five pages; every other value, including those that fall to the RFQ branch, has
     * three.
     */
    override fun getItemCount() = if (tabSet == 0) 5 else 3

    /**
     * Each call builds a new fragment for the position; a position outside the chosen set's range
     * throws NotFoundException instead of returning one.
     */
    override fun createFragment(position: Int): Fragment = when (tabSet) {
        0 -> when (position) {
            0 -> TeamActiveFragment()
            1 -> TeamInvitedFragment()
            2 -> TeamPendingFragment()
            3 -> TeamInactiveFragment()
            4 -> RejectFragment()
            else -> throw Resources.NotFoundException("Position Not Found")
        }
        1 -> when (position) {
            0 -> PurchasedOrdersFragment()
            1 -> SalesOrdersFragment()
            2 -> CancelledOrdersFragment()
            else -> throw Resources.NotFoundException("Position Not Found")
        }
        2 -> when (position) {
            0 -> SentQuotesFragment()
            1 -> ReceivedQuotesFragment()
            2 -> CancelledQuotesFragment()
            else -> throw Resources.NotFoundException("Position Not Found")
        }
        else -> when (position) {
            // Any tabSet other than 0, 1 or 2, negatives included, lands in this RFQ set.
            0 -> SentRFQFragment()
            1 -> ReceivedRFQFragment()
            2 -> CancelledRFQFragment()
            else -> throw Resources.NotFoundException("Position Not Found")
        }
    }

    /** Tab titles of the quotes pager (tab set 2, the one caller), in createFragment's order. */
    fun getPageTitle(position: Int): CharSequence? = if (tabSet != 2) null else fa.getString(
        when (position) {
            // Any position other than 0 or 1, not only 2, yields the cancelled-quotes title.
            0 -> R.string.tab_sent_quotes
            1 -> R.string.tab_received_quotes
            else -> R.string.tab_cancelled_quotes
        }
    )
}

/*
 * Supplies pager pages chosen by type and records each live page fragment in a field that
 * getFragment returns. Positions 0 and 1 are the real pages, and any other position is treated as
 * 0.
 */
package com.sybelix.trading.ui.buySell

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.sybelix.trading.ui.buySell.torneToList.TorneToListFragment
import com.sybelix.trading.ui.buySell.sellList.SellListFragment
import com.sybelix.trading.ui.myActivity.myBidList.MyBidListFragment
import com.sybelix.trading.ui.myActivity.myOfferList.MyOfferListFragment

/**
 * [type] 0 pages the sell and buy bid lists, any other type the own bid and offer lists.
 */
class BuySellPagerAdapter(fm: FragmentManager, private val pageCount: Int, private val type: Int) :
    FragmentPagerAdapter(fm) {

    /**
     * These are set only when a page is instantiated, so reading one before its page is built throws.
     */
    lateinit var sellListFragment: Fragment
    lateinit var torneToListFragment: Fragment
    lateinit var myBidListFragment: Fragment
    lateinit var myOfferListFragment: Fragment

    /**
     * Returns the count given at construction, not a count derived from type.
     */
    override fun getCount(): Int {
        return pageCount
    }

    /**
     * FragmentPagerAdapter reuses a fragment the manager already holds under its tag and calls
     * getItem only when none exists, so this reassignment keeps the fields pointing at the
     * fragment actually shown.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        when (type) {
            0 -> if (position == 1) torneToListFragment = fragment else sellListFragment = fragment
            else -> if (position == 1) myOfferListFragment = fragment else myBidListFragment = fragment
        }
        return fragment
    }

    /**
     * Creates a fresh fragment on each call. With type 0, position 0 gives SellListFragment, 1
     * gives TorneToListFragment, and any other position repeats position 0.
     */
    override fun getItem(position: Int): Fragment {
        return when (type) {
            0 -> when (position) {
                0 -> {
                    sellListFragment = SellListFragment()
                    sellListFragment
                }
                1 -> {
                    torneToListFragment = TorneToListFragment()
                    torneToListFragment
                }
                else -> {
                    sellListFragment = SellListFragment()
                    sellListFragment
                }
            }
            else -> when (position) {
                0 -> {
                    myBidListFragment = MyBidListFragment()
                    myBidListFragment
                }
                1 -> {
                    myOfferListFragment = MyOfferListFragment()
                    myOfferListFragment
                }
                else -> {
                    myBidListFragment = MyBidListFragment()
                    myBidListFragment
                }
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Titles are 1-based, so position 0 gives "Tab 1".
        return "Tab ${position + 1}"
    }

    /**
     * Position 1 returns the second page's field and every other position returns the first's. For
     * example, type 1 with position 3 returns myBidListFragment.
     */
    fun getFragment(position: Int):Fragment{
        return when (type) {
            0 -> when (position){
                1->{
                    torneToListFragment
                }
                else->{
                    sellListFragment
                }
            }
            else -> when (position){
                1->{
                    myOfferListFragment
                }
                else->{
                    myBidListFragment
                }
            }
        }
    }
}

/*
 * Supplies three ViewPager2 pages for either a buy bid or a sell offer, chosen by which public
 * constructor is called. Each constructor stores its data as a plain Parcelable together with a
 * mode of 0 or 1, and createFragment casts the data back to the type that mode implies. The pages
 * are detail, received requests and sent requests, in that order.
 */
package com.sybelix.trading.ui.myTorneToDetail

import android.content.res.Resources
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.resources3.StringIds
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData
import com.sybelix.trading.ui.myTorneToDetail.bidDetails.BidDetailsFragment
import com.sybelix.trading.ui.myTorneToDetail.receivedRequests.BidReceivedRequestsFragment
import com.sybelix.trading.ui.myTorneToDetail.sentRequests.BidSentRequestsFragment
import com.sybelix.trading.ui.mySellOfferDetail.offerDetails.OfferDetailsFragment
import com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.ReceivedRequestsFragment
import com.sybelix.trading.ui.mySellOfferDetail.sentRequests.SellOfferSentRequestsFragment

/**
 * The constructor is private, so mode can only be set through the two typed constructors, which
 * keeps each cast in createFragment matching the stored data.
 */
class BidDetailsPagerAdapter private constructor(
    private val activity: FragmentActivity,
    private val data: Parcelable,
    // 0 for buy bid pages, 1 for sell offer pages
    private val mode: Int,

) : FragmentStateAdapter(activity) {

    constructor(activity: FragmentActivity, data: TorneToListData) : this(activity, data, 0)

    constructor(activity: FragmentActivity, data: SellOfferListData) : this(activity, data, 1)

    override fun getItemCount(): Int {
        // The count is fixed at three, so the pager only asks for positions 0 to 2 and does not
        // reach the throwing branches.
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        return when (mode) {
            0 -> when (position) {
                // Only the documentId is passed to the bid detail page, while the other two pages
                // receive the full data object.
                0 -> BidDetailsFragment((data as TorneToListData).documentId)
                1 -> BidReceivedRequestsFragment(data as TorneToListData)
                2 -> BidSentRequestsFragment(data as TorneToListData)
                else -> throw Resources.NotFoundException(activity.getString(StringIds.position_not_found))
            }

            else -> when (position) {
                0 -> OfferDetailsFragment(data as SellOfferListData)
                1 -> ReceivedRequestsFragment(data as SellOfferListData)
                2 -> SellOfferSentRequestsFragment(data as SellOfferListData)
                else -> throw Resources.NotFoundException(activity.getString(StringIds.position_not_found))
            }
        }
    }
}

/*
 * FragmentPagerAdapter in which pageType picks one of four two-tab fragment sets, and pageCount,
 * fixed at construction, is the number of pages reported. getItem creates a new fragment on each
 * call, choosing first by pageType and then by position. getPageTitle labels the first three sets
 * by 1-based position and leaves the wallet set to the superclass.
 */
package com.sybelix.listing.ui.bulletinBoard;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sybelix.listing.ui.bulletinBoard.quotes.QuotesFragment;
import com.sybelix.listing.ui.bulletinBoard.rfq.RFQFragment;
import com.sybelix.trading.ui.myTrades.buyer.BuyerFragment;
import com.sybelix.trading.ui.myTrades.seller.SellerFragment;
import com.sybelix.trading.ui.tradeRequests.receiveRequest.ReceiveRequestFragment;
import com.sybelix.trading.ui.tradeRequests.sendRequest.SendRequestFragment;
import com.sybelix.trading.ui.wallet.transactions.TransactionEMDWalletFragment;
import com.sybelix.trading.ui.wallet.walletDetails.WalletDetailsFragment;

/**
 * PagerAdapter that serves the tabs of several screens, chosen by the page type.
 */
public final class BulletinBoardPagerAdapter extends FragmentPagerAdapter {
    /**
     * Returned unchanged by getCount. Positions 2 and above still get a fragment from each set's
     * default branch, so a count above 2 repeats a fragment type.
     */
    public final int pageCount;
    /**
     * 0 selects RFQ and quotes, 1 buyer and seller, 2 receive and send requests; any other value
     * selects the wallet tabs.
     */
    public final int pageType;

    /**
     * Instantiates the adapter for the given fragment manager with the given page count.
     */
    public BulletinBoardPagerAdapter(FragmentManager fragmentManager, int pageCount, int pageType) {
        super(fragmentManager);
        this.pageType = pageType;
        this.pageCount = pageCount;
    }

    @Override
    public final Fragment getItem(int position) {
        Fragment fragment;
        // Example: pageType 2 with position 1 yields a SendRequestFragment; pageType 0 with
        // position 5 yields an RFQFragment.
        switch (pageType){
            case 0:{
                switch (position) {
                    case 0:
                        fragment = new RFQFragment();
                        break;
                    case 1:
                        fragment = new QuotesFragment();
                        break;
                    // Positions outside 0 and 1 reuse the first tab's fragment type.
                    default:
                        fragment = new RFQFragment();
                        break;
                }

                break;
            }
            case 1:{
                switch (position) {
                    case 0:
                        fragment = new BuyerFragment();
                        break;
                    case 1:
                        fragment = new SellerFragment();
                        break;
                    default:
                        fragment = new BuyerFragment();
                        break;
                }

                break;
            }
            case 2:{
                switch (position) {
                    case 0:
                        fragment = new ReceiveRequestFragment();
                        break;
                    case 1:
                        fragment = new SendRequestFragment();
                        break;
                    // In this set only, the fallback is the second tab's type,
                    // SendRequestFragment, rather than the first.
                    default:
                        fragment = new SendRequestFragment();
                        break;
                }

                break;
            }
            // Any pageType other than 0, 1 or 2, including negative values, gets the wallet tabs.
            default:{
                switch (position) {
                    case 0:
                        fragment = new WalletDetailsFragment();
                        break;
                    case 1:
                        fragment = new TransactionEMDWalletFragment();
                        break;
                    default:
                        fragment = new WalletDetailsFragment();
                        break;
                }
                break;
            }
        }

        return fragment;
    }

    @Override
    public final int getCount() {
        return pageCount;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // Types 0, 1 and 2 all give "Tab n" with n = position + 1, so position 0 becomes "Tab 1".
        // Other types reach the superclass, whose PagerAdapter default is null.
        switch (pageType){
            case 0:{
                return "Tab " + (position + 1);
            }
            case 1:{
                return "Tab " + (position + 1);
            }
            case 2:{
                return "Tab " + (position + 1);
            }
        }
        return super.getPageTitle(position);
    }
}

/*
 * Routes a click to one of the static click handlers on HomeFragment, chosen by a fixed index
 * given at construction, so one listener class can serve many views. Each instance keeps the
 * fragment and the index, and onClick passes both the fragment and the clicked view to the
 * matching handler.
 */
package com.project.sybelix.ui.home;

import android.view.View;

public final class HomeFragmentClickListener implements View.OnClickListener {
    /**
     * The fragment handed to every handler; it is passed in as a parameter, not used as the
     * receiver, because the handlers are static.
     */
    public final HomeFragment fragment;
    /**
     * Picks the handler; it is final, so one listener instance always calls the same handler.
     */
    public final int index;

    public HomeFragmentClickListener(HomeFragment homeFragment,int index) {
        this.index = index;
        this.fragment = homeFragment;
    }

    @Override
    public void onClick(View view) {
        // Values 0 to 16 each map to one handler, for example index 9 calls onTradingClick. Any
        // other value, including negatives or 17 and above, falls to the default branch and calls
        // onPanClick.
        switch (index){
            case 0:
                HomeFragment.onQcClick(this.fragment, view);
                break;
            case 1:
                HomeFragment.onSubscriptionClick(this.fragment,view);
                break;
            case 2:
                HomeFragment.onAddBusinessClick(this.fragment,view);
                break;
            case 3:
                HomeFragment.onBusinessListClick(this.fragment,view);
                break;
            case 4:
                HomeFragment.onPersonalDetailsClick(this.fragment,view);
                break;
            case 5:
                HomeFragment.onBankAccountClick(this.fragment,view);
                break;
            case 6:
                HomeFragment.onCameraClick(this.fragment,view);
                break;
            case 7:
                HomeFragment.onViewPlansClick(this.fragment,view);
                break;
            case 8:
                HomeFragment.onToggleCardClick(this.fragment,view);
                break;
            case 9:
                HomeFragment.onTradingClick(this.fragment,view);
                break;
            case 10:
                HomeFragment.onAddRatingClick(this.fragment,view);
                break;
            case 11:
                HomeFragment.onReviewClick(this.fragment,view);
                break;
            case 12:
                HomeFragment.onListingClick(this.fragment,view);
                break;
            case 13:
                HomeFragment.onDoctorClick(this.fragment,view);
                break;
            case 14:
                HomeFragment.onReferClick(this.fragment,view);
                break;
            case 15:
                HomeFragment.onUiClick(this.fragment,view);
                break;
            case 16:
                HomeFragment.onAadhaarClick(this.fragment,view);
                break;
            default:
                HomeFragment.onPanClick(this.fragment,view);
                break;
        }
    }
}

/*
 * Forwards a view click to one of two SubscriptionFragment setup handlers, chosen by the action
 * code stored at construction.
 */
package com.project.sybelix.ui.subscriptions;

import android.view.View;

public final class FragmentClickListener implements View.OnClickListener {
    public final SubscriptionFragment fragment;
    public final int action;

    public FragmentClickListener(SubscriptionFragment subscriptionFragment, int i) {
        this.action = i;
        this.fragment = subscriptionFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        SubscriptionFragment subscriptionFragment = this.fragment;
        // Only code 0 reaches the first handler; every other code, for example 1 or 7, goes to the
        // second.
        switch (i) {
            case 0:
                SubscriptionFragment.onFirstSetupListenerClick(subscriptionFragment, view);
                return;
            default:
                SubscriptionFragment.onSecondSetupListenerClick(subscriptionFragment, view);
                return;
        }
    }
}

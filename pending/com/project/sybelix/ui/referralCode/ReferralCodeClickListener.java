/*
 * Routes a click to one of the referral code activity's static handlers. The handler is picked by
 * the action number given at construction, so one listener class serves several views.
 */
package com.project.sybelix.ui.referralCode;

import android.view.View;

/**
 * Forwards view clicks to the activity handler selected by the action id.
 */
public final class ReferralCodeClickListener implements View.OnClickListener {
    private static final int CLICK_EDIT_REFERRAL_CODE = 0;
    private static final int CLICK_PRIMARY_BUTTON = 1;
    public final int action;
    public final ReferralCodeActivity activity;

    public ReferralCodeClickListener(ReferralCodeActivity activity, int action) {
        super();
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Action 0 goes to the edit handler and action 1 to the primary button handler; any other
        // value, such as 2 or -1, falls through to the secondary button handler.
        switch (action) {
            case CLICK_EDIT_REFERRAL_CODE: {
                ReferralCodeActivity.onEditReferralCodeClick(activity, v);
                break;
            }
            case CLICK_PRIMARY_BUTTON: {
                ReferralCodeActivity.onPrimaryButtonClick(activity, v);
                break;
            }
            default: {
                ReferralCodeActivity.onSecondaryButtonClick(activity, v);
                break;
            }
        }
    }
}

/*
 * Routes clicks on onboarding-screen views to static BusinessOnboardActivity handlers, passing the
 * activity captured at construction together with the clicked view. One class covers nine click
 * actions, so each view is wired by creating an instance with the matching code, which never
 * changes afterwards.
 */
package com.project.sybelix.ui.businessOnboard;

import android.view.View;

// Dispatches view clicks to the activity handler selected by action.
public final class BusinessOnboardClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 7 each select a named handler; 8 or any other value goes to openDeleteGstDialog,
     * so a mistyped code quietly lands there instead of failing.
     */
    public final int action;
    public final BusinessOnboardActivity activity;

    public BusinessOnboardClickListener(BusinessOnboardActivity businessOnboardActivity, int i) {
        this.action = i;
        this.activity = businessOnboardActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        BusinessOnboardActivity businessOnboardActivity = this.activity;
        // Each branch returns right after its call, so exactly one handler runs per click.
        switch (i) {
            case 0:
                BusinessOnboardActivity.onDeleteGstClick(businessOnboardActivity, view);
                return;
            case 1:
                BusinessOnboardActivity.onSubmitClick(businessOnboardActivity, view);
                return;
            case 2:
                BusinessOnboardActivity.onBillingAddressClick(businessOnboardActivity, view);
                return;
            case 3:
                BusinessOnboardActivity.openTermsConditions(businessOnboardActivity, view);
                return;
            case 4:
                BusinessOnboardActivity.openTermsPolicy(businessOnboardActivity, view);
                return;
            case 5:
                BusinessOnboardActivity.openKycVerification(businessOnboardActivity, view);
                return;
            case 6:
                BusinessOnboardActivity.openDatePicker(businessOnboardActivity, view);
                return;
            case 7:
                BusinessOnboardActivity.onPickImageClick(businessOnboardActivity, view);
                return;
            default:
                BusinessOnboardActivity.openDeleteGstDialog(businessOnboardActivity, view);
                return;
        }
    }
}

/*
 * Forwards a click to one of five static OtpFragment handlers. The handler is picked by a selector
 * fixed at construction, so one listener class can serve several views of the same fragment.
 */
package com.project.sybelix.ui.login.otp;

import android.view.View;

public final class OtpClickListener implements View.OnClickListener {
    public final int selector;
    public final OtpFragment fragment;

    public OtpClickListener(OtpFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 goes to back, 1 to edit number, 2 to help and 3 to terms. Any other value,
        // including 4 or an out-of-range number like -1, reaches the privacy-policy handler.
        switch (selector) {
            case 0:
                OtpFragment.onBackClicked(fragment, view);
                break;
            case 1:
                OtpFragment.onEditNumberClicked(fragment, view);
                break;
            case 2:
                OtpFragment.onHelpClicked(fragment, view);
                break;
            case 3:
                OtpFragment.onTermsClicked(fragment, view);
                break;
            default:
                OtpFragment.onPrivacyPolicyClicked(fragment, view);
        }
    }
}

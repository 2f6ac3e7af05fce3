/*
 * Forwards a click to OtpFragment's verify or resend handler together with the
 * OtpVerificationBinding captured at construction, which is how the static handler reaches the
 * screen's views.
 */
package com.project.sybelix.ui.login.otp;

import android.view.View;

import app.ui.binding2.OtpVerificationBinding;

public final class OtpViewClickListener implements View.OnClickListener {
    public final int selector;
    public final OtpVerificationBinding target;
    public final OtpFragment fragment;

    public OtpViewClickListener(OtpFragment fragment,
            OtpVerificationBinding target, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 verifies; any other value, such as 1, resends.
        switch (selector) {
            case 0:
                OtpFragment.onVerifyClicked(fragment, target, view);
                break;
            default:
                OtpFragment.onResendClicked(fragment, target, view);
        }
    }
}

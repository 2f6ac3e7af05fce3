/*
 * Binds the OTP entry screen. inflate builds fragment_mobile_verification and hands its root to
 * bind. bind finds the OTP field, the verify button and the progress indicator and keeps them in
 * final fields. A view that can't be found stops binding with an exception that names its id.
 */
package com.sybelix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.sybelix.common.R;
import com.sybelix.common.ui.customviews.otpView.OtpTextView;

/** View binding of layout/fragment_mobile_verification.xml: Aadhaar OTP check */
public final class FragmentMobileVerificationBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final OtpTextView edtOtpView;
    public final MaterialButton buttonVerify;
    public final CircularProgressIndicator progressBar;

    private FragmentMobileVerificationBinding(LinearLayout rootView, OtpTextView edtOtpView, MaterialButton buttonVerify, CircularProgressIndicator progressBar) {
        this.rootView = rootView;
        this.edtOtpView = edtOtpView;
        this.buttonVerify = buttonVerify;
        this.progressBar = progressBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached to anything.
     */
    public static FragmentMobileVerificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMobileVerificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the inflater build layout params for that parent
        // without attaching the view. The inflater then returns the new root rather than the
        // parent, which is the view bind needs. Attaching is done by hand just below.
        View root = inflater.inflate(R.layout.fragment_mobile_verification, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMobileVerificationBinding bind(View rootView) {
        int id;
        // The checks run in field order and stop at the first null. id then holds that view's id
        // for the message below.
        missingId: {
            id = R.id.edt_otp_view;
            OtpTextView edtOtpView = ViewBindings.findChildViewById(rootView, id);
            if (edtOtpView == null) {
                break missingId;
            }
            id = R.id.button_verify;
            MaterialButton buttonVerify = ViewBindings.findChildViewById(rootView, id);
            if (buttonVerify == null) {
                break missingId;
            }
            id = R.id.progressBar;
            CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // The cast comes after all three child checks, so a missing child is reported before a
            // wrong root type.
            return new FragmentMobileVerificationBinding((LinearLayout) rootView, edtOtpView, buttonVerify, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

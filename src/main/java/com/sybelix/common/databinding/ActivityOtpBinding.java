/*
 * Gives the one-time-code screen typed access to its views: a toolbar, explanatory texts, the code
 * entry view, resend, sign-in, help and terms texts, and a progress indicator. The inflate methods
 * inflate the layout, optionally attach it, and pass the root to bind. bind resolves the eight
 * views in order and throws on the first missing one. The private constructor takes them in that
 * order, so bind is the only source of instances.
 */
package com.sybelix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.sybelix.common.R;
import com.sybelix.common.ui.customviews.otpView.OtpTextView;

/** View binding of layout/activity_otp.xml. */
public final class ActivityOtpBinding implements ViewBinding {
    /**
     * bind casts the root to this type, so any other top-level view type throws ClassCastException
     * there.
     */
    private final CoordinatorLayout rootView;

    public final Toolbar toolbar;
    public final MaterialTextView textContent;
    /**
     * Typed as the app's own OtpTextView, so edt_otp_view in the layout must be that class, or
     * bind's assignment throws ClassCastException.
     */
    public final OtpTextView edtOtpView;
    public final MaterialTextView textResend;
    public final MaterialButton btnSignIn;
    public final MaterialTextView textHelp;
    public final MaterialTextView textTerms;
    public final CircularProgressIndicator progressBar;

    /**
     * Private, so each instance comes from bind with all eight views found and non-null.
     */
    private ActivityOtpBinding(CoordinatorLayout rootView, Toolbar toolbar, MaterialTextView textContent, OtpTextView edtOtpView, MaterialTextView textResend, MaterialButton btnSignIn, MaterialTextView textHelp, MaterialTextView textTerms, CircularProgressIndicator progressBar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.textContent = textContent;
        this.edtOtpView = edtOtpView;
        this.textResend = textResend;
        this.btnSignIn = btnSignIn;
        this.textHelp = textHelp;
        this.textTerms = textTerms;
        this.progressBar = progressBar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityOtpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityOtpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the layout's root is returned. parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.activity_otp, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Before each lookup, id is set to the view being sought. The first null result breaks out
     * with id still naming that view, and the remaining ids are never looked up.
     */
    public static ActivityOtpBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.text_content;
            MaterialTextView textContent = ViewBindings.findChildViewById(rootView, id);
            if (textContent == null) {
                break missingId;
            }
            // findChildViewById is generic, so the cast to OtpTextView happens on this assignment.
            // A view of a different class under this id throws ClassCastException, not the
            // missing-view error.
            id = R.id.edt_otp_view;
            OtpTextView edtOtpView = ViewBindings.findChildViewById(rootView, id);
            if (edtOtpView == null) {
                break missingId;
            }
            id = R.id.text_resend;
            MaterialTextView textResend = ViewBindings.findChildViewById(rootView, id);
            if (textResend == null) {
                break missingId;
            }
            id = R.id.btn_sign_in;
            MaterialButton btnSignIn = ViewBindings.findChildViewById(rootView, id);
            if (btnSignIn == null) {
                break missingId;
            }
            id = R.id.text_help;
            MaterialTextView textHelp = ViewBindings.findChildViewById(rootView, id);
            if (textHelp == null) {
                break missingId;
            }
            id = R.id.text_terms;
            MaterialTextView textTerms = ViewBindings.findChildViewById(rootView, id);
            if (textTerms == null) {
                break missingId;
            }
            id = R.id.progressBar;
            CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // Reached only when all eight lookups found their views.
            return new ActivityOtpBinding((CoordinatorLayout) rootView, toolbar, textContent, edtOtpView, textResend, btnSignIn, textHelp, textTerms, progressBar);
        }
        // For example, if every view through text_resend is found but btn_sign_in is absent, id is
        // R.id.btn_sign_in, and its package:id/name form completes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

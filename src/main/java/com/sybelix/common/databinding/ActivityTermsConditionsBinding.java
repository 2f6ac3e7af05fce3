/*
 * Holds the terms screen's views as final fields: a web view, the policy check box with its text
 * and asterisk, the submit button, an empty frame, a progress indicator and the toolbar. Its
 * public constructor is the only way to create one, so whoever builds it must find the views and
 * hand them in; no lookup or null check happens here.
 */
package com.sybelix.common.databinding;

import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/** View binding of layout/activity_terms_conditions.xml. */
public final class ActivityTermsConditionsBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final TextView asterisk;

    public final MaterialButton btnSubmit;

    public final MaterialCheckBox cbxTermsPolicy;

    public final FrameLayout emptyView;

    public final CircularProgressIndicator progressBar;

    public final Toolbar toolbar;

    public final MaterialTextView txtTermsPolicy;

    public final WebView webView;

    /**
     * Stores each argument as given, so a null passed in stays null in its field.
     */
    public ActivityTermsConditionsBinding(CoordinatorLayout rootView, TextView asterisk,
            MaterialButton btnSubmit, MaterialCheckBox cbxTermsPolicy, FrameLayout emptyView,
            CircularProgressIndicator progressBar, Toolbar toolbar, MaterialTextView txtTermsPolicy,
            WebView webView) {
        this.rootView = rootView;
        this.asterisk = asterisk;
        this.btnSubmit = btnSubmit;
        this.cbxTermsPolicy = cbxTermsPolicy;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.txtTermsPolicy = txtTermsPolicy;
        this.webView = webView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}

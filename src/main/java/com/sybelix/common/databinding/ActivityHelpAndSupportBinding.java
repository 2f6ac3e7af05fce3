/*
 * Gives the help-and-support screen typed access to its toolbar and four contact buttons. The
 * inflate overloads inflate the layout, attach it only when asked, then pass the root to bind.
 * bind resolves the five views in declaration order and throws on the first missing one. The
 * private constructor is only reached from bind, so every instance has all five fields set.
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
import com.sybelix.common.R;

/** View binding of layout/activity_help_and_support.xml. */
public final class ActivityHelpAndSupportBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final Toolbar toolbar;
    public final MaterialButton btnPhone;
    public final MaterialButton btnMessage;
    public final MaterialButton btnWhatsApp;
    public final MaterialButton btnEmail;

    /**
     * Private, so bind is the only way to create an instance, and each field it receives has
     * already been checked for null.
     */
    private ActivityHelpAndSupportBinding(CoordinatorLayout rootView, Toolbar toolbar, MaterialButton btnPhone, MaterialButton btnMessage, MaterialButton btnWhatsApp, MaterialButton btnEmail) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.btnPhone = btnPhone;
        this.btnMessage = btnMessage;
        this.btnWhatsApp = btnWhatsApp;
        this.btnEmail = btnEmail;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityHelpAndSupportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHelpAndSupportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the inflated root, not parent, comes back. parent,
        // when given, only supplies layout params.
        View root = inflater.inflate(R.layout.activity_help_and_support, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if parent is null while attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityHelpAndSupportBinding bind(View rootView) {
        int id;
        // id is reassigned before every lookup. When any lookup returns null, the break skips the
        // return and id names that view. With the toolbar and btn_phone present but btn_message
        // absent, for example, id ends as R.id.btn_message.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.btn_phone;
            MaterialButton btnPhone = ViewBindings.findChildViewById(rootView, id);
            if (btnPhone == null) {
                break missingId;
            }
            id = R.id.btn_message;
            MaterialButton btnMessage = ViewBindings.findChildViewById(rootView, id);
            if (btnMessage == null) {
                break missingId;
            }
            id = R.id.btn_whats_app;
            MaterialButton btnWhatsApp = ViewBindings.findChildViewById(rootView, id);
            if (btnWhatsApp == null) {
                break missingId;
            }
            id = R.id.btn_email;
            MaterialButton btnEmail = ViewBindings.findChildViewById(rootView, id);
            if (btnEmail == null) {
                break missingId;
            }
            return new ActivityHelpAndSupportBinding((CoordinatorLayout) rootView, toolbar, btnPhone, btnMessage, btnWhatsApp, btnEmail);
        }
        // getResourceName turns the numeric id into its package:id/name form, so the message names
        // the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

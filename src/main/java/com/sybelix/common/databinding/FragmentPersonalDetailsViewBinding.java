/*
 * Binds the read-only personal details screen, where each value appears in a text view rather than
 * an input. inflate builds fragment_personal_details_view and hands the root to bind. bind checks
 * ten children in order and either builds the binding or throws naming the first absent id. It
 * shares the ids img_profile_pic, btn_deactivate and progressBar with the edit-mode binding, so
 * both layouts must declare all three.
 */
package com.sybelix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.sybelix.common.R;
import com.sybelix.common.ui.customviews.CircleImageView;

/** View binding of layout/fragment_personal_details_view.xml. */
public final class FragmentPersonalDetailsViewBinding implements ViewBinding {
    /**
     * Comes from a cast in bind, so the layout's top element must be a CoordinatorLayout.
     */
    private final CoordinatorLayout rootView;

    public final CircleImageView imgProfilePic;
    /**
     * Name and the fields below are MaterialTextViews, so this binding offers display only.
     * Editing goes through FragmentPersonalDetailsEditBinding.
     */
    public final MaterialTextView txtName;
    public final MaterialTextView txtMobile;
    public final MaterialTextView txtMobileChange;
    public final MaterialTextView txtEmail;
    public final MaterialTextView txtContactAddress;
    public final MaterialTextView txtBillingAddress;
    public final MaterialTextView txtEditProfile;
    public final MaterialButton btnDeactivate;
    public final CircularProgressIndicator progressBar;

    /**
     * Private, so every instance comes from bind with all ten views non-null.
     */
    private FragmentPersonalDetailsViewBinding(CoordinatorLayout rootView, CircleImageView imgProfilePic, MaterialTextView txtName, MaterialTextView txtMobile, MaterialTextView txtMobileChange, MaterialTextView txtEmail, MaterialTextView txtContactAddress, MaterialTextView txtBillingAddress, MaterialTextView txtEditProfile, MaterialButton btnDeactivate, CircularProgressIndicator progressBar) {
        this.rootView = rootView;
        this.imgProfilePic = imgProfilePic;
        this.txtName = txtName;
        this.txtMobile = txtMobile;
        this.txtMobileChange = txtMobileChange;
        this.txtEmail = txtEmail;
        this.txtContactAddress = txtContactAddress;
        this.txtBillingAddress = txtBillingAddress;
        this.txtEditProfile = txtEditProfile;
        this.btnDeactivate = btnDeactivate;
        this.progressBar = progressBar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so nothing is attached and no container layout params are applied.
     */
    public static FragmentPersonalDetailsViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPersonalDetailsViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false gives layout params for that parent while returning the
        // new root, not the parent, for bind to use.
        View root = inflater.inflate(R.layout.fragment_personal_details_view, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPersonalDetailsViewBinding bind(View rootView) {
        int id;
        // Each break jumps to the throw below, so only a tree containing all ten views produces a
        // binding.
        missingId: {
            // Checks run in field order. If txt_name and txt_email were both absent, only txt_name
            // would be reported, because it is checked second and txt_email fifth.
            id = R.id.img_profile_pic;
            CircleImageView imgProfilePic = ViewBindings.findChildViewById(rootView, id);
            if (imgProfilePic == null) {
                break missingId;
            }
            id = R.id.txt_name;
            MaterialTextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }
            id = R.id.txt_mobile;
            MaterialTextView txtMobile = ViewBindings.findChildViewById(rootView, id);
            if (txtMobile == null) {
                break missingId;
            }
            id = R.id.txt_mobile_change;
            MaterialTextView txtMobileChange = ViewBindings.findChildViewById(rootView, id);
            if (txtMobileChange == null) {
                break missingId;
            }
            id = R.id.txt_email;
            MaterialTextView txtEmail = ViewBindings.findChildViewById(rootView, id);
            if (txtEmail == null) {
                break missingId;
            }
            id = R.id.txt_contact_address;
            MaterialTextView txtContactAddress = ViewBindings.findChildViewById(rootView, id);
            if (txtContactAddress == null) {
                break missingId;
            }
            id = R.id.txt_billing_address;
            MaterialTextView txtBillingAddress = ViewBindings.findChildViewById(rootView, id);
            if (txtBillingAddress == null) {
                break missingId;
            }
            id = R.id.txt_edit_profile;
            MaterialTextView txtEditProfile = ViewBindings.findChildViewById(rootView, id);
            if (txtEditProfile == null) {
                break missingId;
            }
            id = R.id.btn_deactivate;
            MaterialButton btnDeactivate = ViewBindings.findChildViewById(rootView, id);
            if (btnDeactivate == null) {
                break missingId;
            }
            id = R.id.progressBar;
            CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // The cast to CoordinatorLayout runs last, after all ten children are found.
            return new FragmentPersonalDetailsViewBinding((CoordinatorLayout) rootView, imgProfilePic, txtName, txtMobile, txtMobileChange, txtEmail, txtContactAddress, txtBillingAddress, txtEditProfile, btnDeactivate, progressBar);
        }
        // Reached only through a break, with id set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

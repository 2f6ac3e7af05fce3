/*
 * Binds the editable personal details screen under a CoordinatorLayout root. inflate builds
 * fragment_personal_details_edit and hands the root to bind. bind runs sixteen lookups in a fixed
 * order, builds the binding only if every view is found, and otherwise throws naming the first
 * absent id. For first name, last name, email and contact address, both the TextInputLayout and
 * its TextInputEditText are bound as separate fields. For mobile and billing address, only the
 * edit text is bound.
 */
package com.sybelix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.sybelix.common.R;
import com.sybelix.common.ui.customviews.CircleImageView;

/** View binding of layout/fragment_personal_details_edit.xml. */
public final class FragmentPersonalDetailsEditBinding implements ViewBinding {
    /**
     * Comes from a cast in bind, so the layout's top element must be a CoordinatorLayout.
     */
    private final CoordinatorLayout rootView;

    /**
     * Found under R.id.img_profile_pic; FragmentPersonalDetailsViewBinding looks up the same id,
     * so both layouts must declare it.
     */
    public final CircleImageView imgProfilePic;
    public final AppCompatImageButton imageButtonPickImage;
    /**
     * Paired with inputFirstName: this field is the wrapper layout and that one is the edit text
     * inside it, found under a different id.
     */
    public final TextInputLayout edtFirstName;
    public final TextInputEditText inputFirstName;
    public final TextInputLayout edtLastName;
    public final TextInputEditText inputLastName;
    /**
     * Bound only as an edit text. No TextInputLayout field exists for it, so wrapper-level
     * settings for this input are not reachable through this binding.
     */
    public final TextInputEditText inputMobile;
    public final TextInputLayout edtEmail;
    public final TextInputEditText inputEmail;
    public final TextInputLayout edtContactAddress;
    public final TextInputEditText inputContactAddress;
    public final MaterialTextView txtSelectContactAddress;
    /**
     * Like inputMobile, this has no TextInputLayout field of its own, while the contact address
     * has both.
     */
    public final TextInputEditText inputBillingAddress;
    public final MaterialTextView txtSelectBillingAddress;
    public final MaterialButton btnDeactivate;
    public final CircularProgressIndicator progressBar;

    /**
     * Private, so every instance comes from bind with all sixteen views non-null.
     */
    private FragmentPersonalDetailsEditBinding(CoordinatorLayout rootView, CircleImageView imgProfilePic, AppCompatImageButton imageButtonPickImage, TextInputLayout edtFirstName, TextInputEditText inputFirstName, TextInputLayout edtLastName, TextInputEditText inputLastName, TextInputEditText inputMobile, TextInputLayout edtEmail, TextInputEditText inputEmail, TextInputLayout edtContactAddress, TextInputEditText inputContactAddress, MaterialTextView txtSelectContactAddress, TextInputEditText inputBillingAddress, MaterialTextView txtSelectBillingAddress, MaterialButton btnDeactivate, CircularProgressIndicator progressBar) {
        this.rootView = rootView;
        this.imgProfilePic = imgProfilePic;
        this.imageButtonPickImage = imageButtonPickImage;
        this.edtFirstName = edtFirstName;
        this.inputFirstName = inputFirstName;
        this.edtLastName = edtLastName;
        this.inputLastName = inputLastName;
        this.inputMobile = inputMobile;
        this.edtEmail = edtEmail;
        this.inputEmail = inputEmail;
        this.edtContactAddress = edtContactAddress;
        this.inputContactAddress = inputContactAddress;
        this.txtSelectContactAddress = txtSelectContactAddress;
        this.inputBillingAddress = inputBillingAddress;
        this.txtSelectBillingAddress = txtSelectBillingAddress;
        this.btnDeactivate = btnDeactivate;
        this.progressBar = progressBar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no container layout params and stays detached.
     */
    public static FragmentPersonalDetailsEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPersonalDetailsEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false gives layout params for that parent but returns the new
        // root itself rather than the parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.fragment_personal_details_edit, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPersonalDetailsEditBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this block to the throw below. Only the path on which
        // all sixteen views are found reaches the return.
        missingId: {
            // Lookups stop at the first null. For example, if img_profile_pic and
            // image_button_pick_image are found but edt_first_name is absent, the message names
            // only edt_first_name, even if later ids are also absent.
            id = R.id.img_profile_pic;
            CircleImageView imgProfilePic = ViewBindings.findChildViewById(rootView, id);
            if (imgProfilePic == null) {
                break missingId;
            }
            id = R.id.image_button_pick_image;
            AppCompatImageButton imageButtonPickImage = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonPickImage == null) {
                break missingId;
            }
            id = R.id.edt_first_name;
            TextInputLayout edtFirstName = ViewBindings.findChildViewById(rootView, id);
            if (edtFirstName == null) {
                break missingId;
            }
            id = R.id.input_first_name;
            TextInputEditText inputFirstName = ViewBindings.findChildViewById(rootView, id);
            if (inputFirstName == null) {
                break missingId;
            }
            id = R.id.edt_last_name;
            TextInputLayout edtLastName = ViewBindings.findChildViewById(rootView, id);
            if (edtLastName == null) {
                break missingId;
            }
            id = R.id.input_last_name;
            TextInputEditText inputLastName = ViewBindings.findChildViewById(rootView, id);
            if (inputLastName == null) {
                break missingId;
            }
            id = R.id.input_mobile;
            TextInputEditText inputMobile = ViewBindings.findChildViewById(rootView, id);
            if (inputMobile == null) {
                break missingId;
            }
            id = R.id.edt_email;
            TextInputLayout edtEmail = ViewBindings.findChildViewById(rootView, id);
            if (edtEmail == null) {
                break missingId;
            }
            id = R.id.input_email;
            TextInputEditText inputEmail = ViewBindings.findChildViewById(rootView, id);
            if (inputEmail == null) {
                break missingId;
            }
            id = R.id.edt_contact_address;
            TextInputLayout edtContactAddress = ViewBindings.findChildViewById(rootView, id);
            if (edtContactAddress == null) {
                break missingId;
            }
            id = R.id.input_contact_address;
            TextInputEditText inputContactAddress = ViewBindings.findChildViewById(rootView, id);
            if (inputContactAddress == null) {
                break missingId;
            }
            id = R.id.txt_select_contact_address;
            MaterialTextView txtSelectContactAddress = ViewBindings.findChildViewById(rootView, id);
            if (txtSelectContactAddress == null) {
                break missingId;
            }
            id = R.id.input_billing_address;
            TextInputEditText inputBillingAddress = ViewBindings.findChildViewById(rootView, id);
            if (inputBillingAddress == null) {
                break missingId;
            }
            id = R.id.txt_select_billing_address;
            MaterialTextView txtSelectBillingAddress = ViewBindings.findChildViewById(rootView, id);
            if (txtSelectBillingAddress == null) {
                break missingId;
            }
            id = R.id.btn_deactivate;
            MaterialButton btnDeactivate = ViewBindings.findChildViewById(rootView, id);
            if (btnDeactivate == null) {
                break missingId;
            }
            // This progressBar id is also looked up by the view-mode personal details binding and
            // by the reject and mobile verification bindings.
            id = R.id.progressBar;
            CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // The root is cast only after every child check passes, so a missing child is reported
            // before a wrong root type.
            return new FragmentPersonalDetailsEditBinding((CoordinatorLayout) rootView, imgProfilePic, imageButtonPickImage, edtFirstName, inputFirstName, edtLastName, inputLastName, inputMobile, edtEmail, inputEmail, edtContactAddress, inputContactAddress, txtSelectContactAddress, inputBillingAddress, txtSelectBillingAddress, btnDeactivate, progressBar);
        }
        // Reached only through a break. id holds the failed lookup, and getResourceName gives its
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

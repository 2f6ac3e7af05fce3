/*
 * Wraps the inflated search screen and exposes sixteen of its views as final fields, so callers
 * reach them without their own findViewById calls. inflate builds the tree from
 * R.layout.activity_search_ifsc and hands its root to bind. bind looks each view up in a fixed
 * order and either returns a binding holding all of them or throws, naming the first view it could
 * not find. The fields are written once in the constructor and never change, so a binding stays
 * tied to the one view tree it was built from.
 */
package com.sybelix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.sybelix.common.R;

/** View binding of layout/activity_search_ifsc.xml: IFSC lookup */
public final class ActivitySearchIfscBinding implements ViewBinding {
    /**
     * Root of the tree, typed as ConstraintLayout because bind casts the view it receives to this
     * type.
     */
    private final ConstraintLayout rootView;

    public final AppBarLayout appBarLayout2;
    public final MaterialButton buttonSelectBankAccount;
    public final MaterialCardView cardMyReports;
    public final TextInputEditText edtIfscCode;
    public final ImageView imageviewSearch;
    public final TextInputLayout inputIfscCode;
    /**
     * A second MaterialCardView, separate from cardMyReports; only the id tells the two apart.
     */
    public final MaterialCardView materialCardView;
    public final CircularProgressIndicator progressBar;
    /**
     * Seven text views follow; the binding only holds them and never sets their text itself.
     */
    public final TextView textviewDistrict;
    public final TextView textviewIfscBankAddress;
    public final TextView textviewIfscBankName;
    public final TextView textviewIfscBranchName;
    public final TextView textviewIfscIfscCode;
    public final TextView textviewIfscMicrCode;
    public final TextView textviewState;
    public final Toolbar toolbar;

    /**
     * Stores the views exactly as passed, with no null checks. bind passes only views it has
     * already found, but a direct caller of this public constructor gets no such check.
     */
    public ActivitySearchIfscBinding(ConstraintLayout rootView, AppBarLayout appBarLayout2, MaterialButton buttonSelectBankAccount, MaterialCardView cardMyReports, TextInputEditText edtIfscCode, ImageView imageviewSearch, TextInputLayout inputIfscCode, MaterialCardView materialCardView, CircularProgressIndicator progressBar, TextView textviewDistrict, TextView textviewIfscBankAddress, TextView textviewIfscBankName, TextView textviewIfscBranchName, TextView textviewIfscIfscCode, TextView textviewIfscMicrCode, TextView textviewState, Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout2 = appBarLayout2;
        this.buttonSelectBankAccount = buttonSelectBankAccount;
        this.cardMyReports = cardMyReports;
        this.edtIfscCode = edtIfscCode;
        this.imageviewSearch = imageviewSearch;
        this.inputIfscCode = inputIfscCode;
        this.materialCardView = materialCardView;
        this.progressBar = progressBar;
        this.textviewDistrict = textviewDistrict;
        this.textviewIfscBankAddress = textviewIfscBankAddress;
        this.textviewIfscBankName = textviewIfscBankName;
        this.textviewIfscBranchName = textviewIfscBranchName;
        this.textviewIfscIfscCode = textviewIfscIfscCode;
        this.textviewIfscMicrCode = textviewIfscMicrCode;
        this.textviewState = textviewState;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflater has no parent to build layout parameters from and the
     * root's layout_ attributes are not applied.
     */
    public static ActivitySearchIfscBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     */
    public static ActivitySearchIfscBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false is passed even when attachToParent is true. The parent is used only to create
        // layout parameters for the root, and the root is added by hand below. This way inflate
        // returns the layout's own root rather than the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.activity_search_ifsc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind checks every required id under the new root. A layout missing one of them throws
        // here, after the root has already been added to parent if attachment was asked for.
        return bind(root);
    }

    public static ActivitySearchIfscBinding bind(View rootView) {
        // Holds the id being looked up. Each step writes it before its lookup, so after a break it
        // names the missing view.
        int id;
        // Every break leaves this labelled block and falls to the throw below; only the return
        // inside the block ends normally.
        missingId: {
            id = R.id.appBarLayout2;
            // findChildViewById searches the views under rootView and returns null when the id is
            // absent. Its generic result is cast to the declared type, so a view of another class
            // with this id throws ClassCastException here instead of breaking.
            AppBarLayout appBarLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout2 == null) {
                break missingId;
            }
            id = R.id.button_select_bank_account;
            MaterialButton buttonSelectBankAccount = ViewBindings.findChildViewById(rootView, id);
            if (buttonSelectBankAccount == null) {
                break missingId;
            }
            id = R.id.card_my_reports;
            MaterialCardView cardMyReports = ViewBindings.findChildViewById(rootView, id);
            if (cardMyReports == null) {
                break missingId;
            }
            id = R.id.edt_ifsc_code;
            TextInputEditText edtIfscCode = ViewBindings.findChildViewById(rootView, id);
            if (edtIfscCode == null) {
                break missingId;
            }
            id = R.id.imageview_search;
            ImageView imageviewSearch = ViewBindings.findChildViewById(rootView, id);
            if (imageviewSearch == null) {
                break missingId;
            }
            id = R.id.input_ifsc_code;
            TextInputLayout inputIfscCode = ViewBindings.findChildViewById(rootView, id);
            if (inputIfscCode == null) {
                break missingId;
            }
            id = R.id.materialCardView;
            MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
            if (materialCardView == null) {
                break missingId;
            }
            id = R.id.progressBar;
            CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.textview_district;
            TextView textviewDistrict = ViewBindings.findChildViewById(rootView, id);
            if (textviewDistrict == null) {
                break missingId;
            }
            id = R.id.textview_ifsc_bank_address;
            TextView textviewIfscBankAddress = ViewBindings.findChildViewById(rootView, id);
            if (textviewIfscBankAddress == null) {
                break missingId;
            }
            id = R.id.textview_ifsc_bank_name;
            TextView textviewIfscBankName = ViewBindings.findChildViewById(rootView, id);
            if (textviewIfscBankName == null) {
                break missingId;
            }
            id = R.id.textview_ifsc_branch_name;
            TextView textviewIfscBranchName = ViewBindings.findChildViewById(rootView, id);
            if (textviewIfscBranchName == null) {
                break missingId;
            }
            id = R.id.textview_ifsc_ifsc_code;
            TextView textviewIfscIfscCode = ViewBindings.findChildViewById(rootView, id);
            if (textviewIfscIfscCode == null) {
                break missingId;
            }
            id = R.id.textview_ifsc_micr_code;
            TextView textviewIfscMicrCode = ViewBindings.findChildViewById(rootView, id);
            if (textviewIfscMicrCode == null) {
                break missingId;
            }
            id = R.id.textview_state;
            TextView textviewState = ViewBindings.findChildViewById(rootView, id);
            if (textviewState == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Reached only when all sixteen lookups found a view. The cast requires the root given
            // to bind to be a ConstraintLayout; otherwise it throws ClassCastException.
            return new ActivitySearchIfscBinding((ConstraintLayout) rootView, appBarLayout2, buttonSelectBankAccount, cardMyReports, edtIfscCode, imageviewSearch, inputIfscCode, materialCardView, progressBar, textviewDistrict, textviewIfscBankAddress, textviewIfscBankName, textviewIfscBranchName, textviewIfscIfscCode, textviewIfscMicrCode, textviewState, toolbar);
        }
        // getResourceName turns the id number into package:type/entry text. For example, if only
        // textview_state is absent, fourteen lookups succeed, id ends at R.id.textview_state and
        // the message ends in :id/textview_state.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported by this exception, so a null field is never stored.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

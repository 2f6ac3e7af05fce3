/*
 * Binds the SLCM upload form: six buttons, four text inputs, a chip group, a progress indicator
 * and a circle image under a LinearLayout root. bind resolves all thirteen views and stores them
 * in fields whose names differ from the ids they are bound to, so callers have to go by the id
 * behind each field. Most ids are shared with the upload form binding, but the lookup stays inside
 * this layout's root. A missing id throws NullPointerException, and a non-LinearLayout root throws
 * ClassCastException.
 */
package com.sybelix.qc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.sybelix.qc.R;

/** View binding of layout/fragment_qc_upload_s_l_c_m.xml with the views QcUploadSLCMFragment and its listeners (names as they read them: cancelButton the CID picker, deleteButton the commodity, saveButton the business unit, shareButton the QC type, editButton next, avatarView the sample weight) reads. */
public final class FragmentQcUploadSLCMBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;

    public final com.google.android.material.button.MaterialButton cancelButton;
    public final com.google.android.material.button.MaterialButton deleteButton;
    public final com.google.android.material.button.MaterialButton qualityStandardButton;
    public final com.google.android.material.button.MaterialButton saveButton;
    public final com.google.android.material.button.MaterialButton shareButton;
    public final com.google.android.material.button.MaterialButton editButton;
    /**
     * The four text inputs are bound in order to input_lot_number, input_client_name,
     * input_client_mobile and input_notes.
     */
    public final com.google.android.material.textfield.TextInputEditText surnameField;
    public final com.google.android.material.textfield.TextInputEditText nameField;
    public final com.google.android.material.textfield.TextInputEditText separatorView;
    public final com.google.android.material.textfield.TextInputEditText notesField;
    /**
     * Bound to the view with id chipGroup.
     */
    public final com.google.android.material.chip.ChipGroup scrollContainer;
    /**
     * Bound to the view with id progressBar.
     */
    public final com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator;
    /**
     * Bound to the CircleImageView with id img_add.
     */
    public final com.sybelix.common.ui.customviews.CircleImageView avatarView;

    /**
     * The parameters are positional: six MaterialButton arguments and then four TextInputEditText
     * arguments sit side by side, so a swap within either run compiles and binds the wrong view
     * silently.
     */
    public FragmentQcUploadSLCMBinding(android.widget.LinearLayout rootView, com.google.android.material.button.MaterialButton cancelButton, com.google.android.material.button.MaterialButton deleteButton, com.google.android.material.button.MaterialButton qualityStandardButton, com.google.android.material.button.MaterialButton saveButton, com.google.android.material.button.MaterialButton shareButton, com.google.android.material.button.MaterialButton editButton, com.google.android.material.textfield.TextInputEditText surnameField, com.google.android.material.textfield.TextInputEditText nameField, com.google.android.material.textfield.TextInputEditText separatorView, com.google.android.material.textfield.TextInputEditText notesField, com.google.android.material.chip.ChipGroup scrollContainer, com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator, com.sybelix.common.ui.customviews.CircleImageView avatarView) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.deleteButton = deleteButton;
        this.qualityStandardButton = qualityStandardButton;
        this.saveButton = saveButton;
        this.shareButton = shareButton;
        this.editButton = editButton;
        this.surnameField = surnameField;
        this.nameField = nameField;
        this.separatorView = separatorView;
        this.notesField = notesField;
        this.scrollContainer = scrollContainer;
        this.progressIndicator = progressIndicator;
        this.avatarView = avatarView;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentQcUploadSLCMBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the root's layout_ attributes unapplied until it is attached.
        return inflate(inflater, null, false);
    }

    public static FragmentQcUploadSLCMBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added only if attachToParent is true, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_qc_upload_s_l_c_m, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentQcUploadSLCMBinding bind(View rootView) {
        // btn_cid is the one button id here that FragmentQcUploadBinding does not also look up;
        // the others are shared with it.
        com.google.android.material.button.MaterialButton cancelButton = find(rootView, R.id.btn_cid);
        com.google.android.material.button.MaterialButton deleteButton = find(rootView, R.id.btn_commodity);
        com.google.android.material.button.MaterialButton qualityStandardButton = find(rootView, R.id.btn_qualityStandard);
        com.google.android.material.button.MaterialButton saveButton = find(rootView, R.id.btn_businessUnit);
        com.google.android.material.button.MaterialButton shareButton = find(rootView, R.id.btnQcType);
        com.google.android.material.button.MaterialButton editButton = find(rootView, R.id.btn_next);
        // The text inputs are found by the lot number, client name, client mobile and notes ids,
        // in the same order as the fields above.
        com.google.android.material.textfield.TextInputEditText surnameField = find(rootView, R.id.input_lot_number);
        com.google.android.material.textfield.TextInputEditText nameField = find(rootView, R.id.input_client_name);
        com.google.android.material.textfield.TextInputEditText separatorView = find(rootView, R.id.input_client_mobile);
        com.google.android.material.textfield.TextInputEditText notesField = find(rootView, R.id.input_notes);
        com.google.android.material.chip.ChipGroup scrollContainer = find(rootView, R.id.chipGroup);
        com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator = find(rootView, R.id.progressBar);
        com.sybelix.common.ui.customviews.CircleImageView avatarView = find(rootView, R.id.img_add);
        // The cast requires a LinearLayout root and runs only after all thirteen lookups succeed.
        return new FragmentQcUploadSLCMBinding((android.widget.LinearLayout) rootView, cancelButton, deleteButton, qualityStandardButton, saveButton, shareButton, editButton, surnameField, nameField, separatorView, notesField, scrollContainer, progressIndicator, avatarView);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        // The search covers rootView and its descendants, and it returns the first match.
        View view = rootView.findViewById(id);
        if (view == null) {
            // The message carries the resource name of the missing id, so it identifies the view
            // by name.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // This cast is unchecked; a wrong widget type throws ClassCastException in bind at the
        // assignment.
        return (T) view;
    }
}

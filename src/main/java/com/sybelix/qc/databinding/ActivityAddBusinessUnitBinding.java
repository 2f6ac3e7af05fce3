/*
 * Wraps the views of the add-business-unit screen in typed final fields, so the activity can reach
 * the form, the map container, the progress indicator and the toolbar without repeated lookups.
 * Callers either call inflate, which inflates the layout resource and passes the new root to bind,
 * or call bind directly on a view tree that is already inflated. bind looks up fifteen child views
 * by resource ID through find, casts the root to CoordinatorLayout and passes everything to the
 * constructor. An instance built by bind therefore has every field set, and the fields never
 * change afterwards.
 */
package com.sybelix.qc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.sybelix.qc.R;

/** View binding of layout/activity_add_business_unit.xml with the views AddBusinessUnitActivity reads. */
public final class ActivityAddBusinessUnitBinding implements ViewBinding {
    /**
     * The layout root is kept private and exposed only through getRoot, which the ViewBinding
     * interface requires.
     */
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

    /**
     * Each public field pairs with one view ID looked up in bind. The edt fields are
     * TextInputLayout wrappers, and the matching input fields are the TextInputEditText views
     * inside them that hold the typed text.
     */
    public final com.google.android.material.button.MaterialButton btnAddBusinessUnit;
    public final com.google.android.material.button.MaterialButton btnAddLocation;
    public final com.google.android.material.textfield.TextInputLayout edtAddress;
    public final com.google.android.material.textfield.TextInputLayout edtName;
    public final com.google.android.material.textfield.TextInputLayout edtUnitCode;
    public final com.google.android.material.textfield.TextInputEditText inputContactAddress;
    public final com.google.android.material.textfield.TextInputEditText inputName;
    public final com.google.android.material.textfield.TextInputEditText inputUnitCode;
    /**
     * map is only a FragmentContainerView, so this field gives the container; the fragment inside
     * it is reached through a fragment manager, not through this binding.
     */
    public final androidx.fragment.app.FragmentContainerView map;
    public final com.google.android.material.progressindicator.CircularProgressIndicator progressBar;
    public final com.google.android.material.textview.MaterialTextView titleAddress;
    public final com.google.android.material.textview.MaterialTextView titleName;
    public final com.google.android.material.textview.MaterialTextView titleUnitCode;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final com.google.android.material.textview.MaterialTextView txtSelectAddress;

    /**
     * Stores the views exactly as given, with no null checks; it is bind that ensures none of them
     * is missing.
     */
    public ActivityAddBusinessUnitBinding(androidx.coordinatorlayout.widget.CoordinatorLayout rootView, com.google.android.material.button.MaterialButton btnAddBusinessUnit, com.google.android.material.button.MaterialButton btnAddLocation, com.google.android.material.textfield.TextInputLayout edtAddress, com.google.android.material.textfield.TextInputLayout edtName, com.google.android.material.textfield.TextInputLayout edtUnitCode, com.google.android.material.textfield.TextInputEditText inputContactAddress, com.google.android.material.textfield.TextInputEditText inputName, com.google.android.material.textfield.TextInputEditText inputUnitCode, androidx.fragment.app.FragmentContainerView map, com.google.android.material.progressindicator.CircularProgressIndicator progressBar, com.google.android.material.textview.MaterialTextView titleAddress, com.google.android.material.textview.MaterialTextView titleName, com.google.android.material.textview.MaterialTextView titleUnitCode, androidx.appcompat.widget.Toolbar toolbar, com.google.android.material.textview.MaterialTextView txtSelectAddress) {
        this.rootView = rootView;
        this.btnAddBusinessUnit = btnAddBusinessUnit;
        this.btnAddLocation = btnAddLocation;
        this.edtAddress = edtAddress;
        this.edtName = edtName;
        this.edtUnitCode = edtUnitCode;
        this.inputContactAddress = inputContactAddress;
        this.inputName = inputName;
        this.inputUnitCode = inputUnitCode;
        this.map = map;
        this.progressBar = progressBar;
        this.titleAddress = titleAddress;
        this.titleName = titleName;
        this.titleUnitCode = titleUnitCode;
        this.toolbar = toolbar;
        this.txtSelectAddress = txtSelectAddress;
    }

    @Override
    public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
        // Returns the CoordinatorLayout that bind cast from the view it received.
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    public static ActivityAddBusinessUnitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater because inflate with attachToRoot set to true returns the
     * parent rather than the layout root, and bind needs the layout root. Passing the parent still
     * lets the inflater build layout params from it.
     */
    public static ActivityAddBusinessUnitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_add_business_unit, parent, false);
        // Attaching is done by hand after inflation. If attachToParent is true, parent must not be
        // null, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view in the order below. The first missing ID stops binding with a
     * NullPointerException naming that resource, and the root cast at the end throws
     * ClassCastException if the layout root is not a CoordinatorLayout.
     */
    public static ActivityAddBusinessUnitBinding bind(View rootView) {
        // Each find result is cast to the declared type where it is assigned, so a view whose
        // class does not match fails here with ClassCastException rather than later in the
        // activity.
        com.google.android.material.button.MaterialButton btnAddBusinessUnit = find(rootView, R.id.btn_addBusinessUnit);
        com.google.android.material.button.MaterialButton btnAddLocation = find(rootView, R.id.btn_add_location);
        com.google.android.material.textfield.TextInputLayout edtAddress = find(rootView, R.id.edt_address);
        com.google.android.material.textfield.TextInputLayout edtName = find(rootView, R.id.edt_name);
        com.google.android.material.textfield.TextInputLayout edtUnitCode = find(rootView, R.id.edt_unitCode);
        com.google.android.material.textfield.TextInputEditText inputContactAddress = find(rootView, R.id.input_contact_address);
        com.google.android.material.textfield.TextInputEditText inputName = find(rootView, R.id.input_name);
        com.google.android.material.textfield.TextInputEditText inputUnitCode = find(rootView, R.id.input_unitCode);
        androidx.fragment.app.FragmentContainerView map = find(rootView, R.id.map);
        com.google.android.material.progressindicator.CircularProgressIndicator progressBar = find(rootView, R.id.progressBar);
        com.google.android.material.textview.MaterialTextView titleAddress = find(rootView, R.id.title_address);
        com.google.android.material.textview.MaterialTextView titleName = find(rootView, R.id.title_Name);
        com.google.android.material.textview.MaterialTextView titleUnitCode = find(rootView, R.id.title_unitCode);
        androidx.appcompat.widget.Toolbar toolbar = find(rootView, R.id.toolbar);
        com.google.android.material.textview.MaterialTextView txtSelectAddress = find(rootView, R.id.txt_select_address);
        return new ActivityAddBusinessUnitBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, btnAddBusinessUnit, btnAddLocation, edtAddress, edtName, edtUnitCode, inputContactAddress, inputName, inputUnitCode, map, progressBar, titleAddress, titleName, titleUnitCode, toolbar, txtSelectAddress);
    }

    /**
     * The unchecked cast performs no check inside this method; the type check happens at each call
     * site when the result is stored in a typed variable.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        // findViewById searches rootView and all of its descendants, so nested views are found no
        // matter how deeply the layout places them.
        View view = rootView.findViewById(id);
        if (view == null) {
            // getResourceName turns the numeric ID into its package:type/name form, for example
            // com.sybelix.qc:id/map, so the message names the view that is missing.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return (T) view;
    }
}

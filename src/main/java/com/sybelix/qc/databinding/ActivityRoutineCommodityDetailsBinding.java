/*
 * Binds the routine commodity details form under a LinearLayout root. It holds a toolbar, four
 * TextInputLayout containers, two TextInputEditText fields, two MaterialAutoCompleteTextView
 * fields and a MaterialButton. Each view is found by its own id, so bind ties no input to any
 * container and needs all ten ids present under the root. The inflate overloads create the root
 * and delegate to bind, which returns the holder; getRoot returns the LinearLayout.
 */
package com.sybelix.qc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.sybelix.qc.R;

/** View binding of layout/activity_routine_commodity_details.xml with the views RoutineCommodityDetailsActivity reads. */
public final class ActivityRoutineCommodityDetailsBinding implements ViewBinding {
    /**
     * Typed LinearLayout, unlike the CoordinatorLayout roots of the other Activity bindings here,
     * because bind casts the root to that class.
     */
    private final android.widget.LinearLayout rootView;

    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * The fields pair by type: each edt field is a TextInputLayout and the input field after it is
     * the editable view, but bind finds the two separately.
     */
    public final com.google.android.material.textfield.TextInputLayout edtTotalWeight;
    public final com.google.android.material.textfield.TextInputEditText inputTotalWeight;
    public final com.google.android.material.textfield.TextInputLayout edtTotalQuantity;
    public final com.google.android.material.textfield.TextInputEditText inputTotalQuantity;
    /**
     * The id edt_unit pairs with input_unit_measurement, so the ids in a pair need not share a
     * name.
     */
    public final com.google.android.material.textfield.TextInputLayout edtUnit;
    /**
     * Only inputUnitMeasurement and inputPackageType are MaterialAutoCompleteTextView; the other
     * two inputs are TextInputEditText, and a layout swapping these classes fails the cast in
     * bind.
     */
    public final com.google.android.material.textfield.MaterialAutoCompleteTextView inputUnitMeasurement;
    public final com.google.android.material.textfield.TextInputLayout edtPackageType;
    public final com.google.android.material.textfield.MaterialAutoCompleteTextView inputPackageType;
    public final com.google.android.material.button.MaterialButton btnNext;

    public ActivityRoutineCommodityDetailsBinding(android.widget.LinearLayout rootView, androidx.appcompat.widget.Toolbar toolbar, com.google.android.material.textfield.TextInputLayout edtTotalWeight, com.google.android.material.textfield.TextInputEditText inputTotalWeight, com.google.android.material.textfield.TextInputLayout edtTotalQuantity, com.google.android.material.textfield.TextInputEditText inputTotalQuantity, com.google.android.material.textfield.TextInputLayout edtUnit, com.google.android.material.textfield.MaterialAutoCompleteTextView inputUnitMeasurement, com.google.android.material.textfield.TextInputLayout edtPackageType, com.google.android.material.textfield.MaterialAutoCompleteTextView inputPackageType, com.google.android.material.button.MaterialButton btnNext) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.edtTotalWeight = edtTotalWeight;
        this.inputTotalWeight = inputTotalWeight;
        this.edtTotalQuantity = edtTotalQuantity;
        this.inputTotalQuantity = inputTotalQuantity;
        this.edtUnit = edtUnit;
        this.inputUnitMeasurement = inputUnitMeasurement;
        this.edtPackageType = edtPackageType;
        this.inputPackageType = inputPackageType;
        this.btnNext = btnNext;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityRoutineCommodityDetailsBinding inflate(LayoutInflater inflater) {
        // No parent, so the LinearLayout root gets no parent layout params and its layout_
        // attributes are dropped.
        return inflate(inflater, null, false);
    }

    public static ActivityRoutineCommodityDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params; attaching is done by hand below, and that needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_routine_commodity_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ten lookups in constructor order; the first missing id throws NullPointerException with its
     * resource name, and the rest are skipped.
     */
    public static ActivityRoutineCommodityDetailsBinding bind(View rootView) {
        androidx.appcompat.widget.Toolbar toolbar = find(rootView, R.id.toolbar);
        com.google.android.material.textfield.TextInputLayout edtTotalWeight = find(rootView, R.id.edt_total_weight);
        com.google.android.material.textfield.TextInputEditText inputTotalWeight = find(rootView, R.id.input_total_weight);
        com.google.android.material.textfield.TextInputLayout edtTotalQuantity = find(rootView, R.id.edt_total_quantity);
        com.google.android.material.textfield.TextInputEditText inputTotalQuantity = find(rootView, R.id.input_total_quantity);
        com.google.android.material.textfield.TextInputLayout edtUnit = find(rootView, R.id.edt_unit);
        com.google.android.material.textfield.MaterialAutoCompleteTextView inputUnitMeasurement = find(rootView, R.id.input_unit_measurement);
        com.google.android.material.textfield.TextInputLayout edtPackageType = find(rootView, R.id.edt_package_type);
        com.google.android.material.textfield.MaterialAutoCompleteTextView inputPackageType = find(rootView, R.id.input_package_type);
        com.google.android.material.button.MaterialButton btnNext = find(rootView, R.id.btn_next);
        // The root must be a LinearLayout or this line throws ClassCastException; it runs only
        // after every lookup has passed.
        return new ActivityRoutineCommodityDetailsBinding((android.widget.LinearLayout) rootView, toolbar, edtTotalWeight, inputTotalWeight, edtTotalQuantity, inputTotalQuantity, edtUnit, inputUnitMeasurement, edtPackageType, inputPackageType, btnNext);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        // findViewById checks rootView and then its subtree, and returns the first view carrying
        // the id.
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Unchecked cast, so a class mismatch shows up at the assignment in bind.
        return (T) view;
    }
}

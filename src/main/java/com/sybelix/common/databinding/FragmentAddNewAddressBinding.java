/*
 * Holds nineteen views of the address form as final fields, found by bind under a
 * CoordinatorLayout root. bind is the only factory here and the constructor is private, so callers
 * inflate the layout themselves and pass its root in. bind looks the views up in a fixed order and
 * stops at the first one that is absent. Every field is set once in the constructor, and the
 * binding never reads or changes the views' content, so validation and saving stay with the code
 * that uses it.
 */
package com.sybelix.common.databinding;

import android.view.View;
import android.widget.Spinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.sybelix.common.R;

/**
 * Binding of fragment_add_new_address: the address form (label, pin code, district, city, state,
 * line one, area, landmark), the default-address box, the label spinner, the save and
 * my-location buttons and the progress indicator.
 */
public final class FragmentAddNewAddressBinding implements ViewBinding {
    /**
     * Root typed as CoordinatorLayout; bind casts the view it receives to this type.
     */
    private final CoordinatorLayout rootView;

    public final MaterialButton btnMyLocation;

    public final MaterialButton btnSaveAddress;

    public final MaterialCheckBox cbxMakeDefaultAddress;

    /**
     * There are six TextInputLayout fields (area, city, label, line one, pin code, state) against
     * eight edit texts. District and landmark have no layout field in this binding, so anything
     * shown through a TextInputLayout, such as an error, has no handle here for those two.
     */
    public final TextInputLayout inputLayoutArea;

    public final TextInputLayout inputLayoutCity;

    public final TextInputLayout inputLayoutLabel;

    public final TextInputLayout inputLayoutLineOne;

    public final TextInputLayout inputLayoutPinCode;

    public final TextInputLayout inputLayoutState;

    public final CircularProgressIndicator progressBar;

    /**
     * Both this spinner and txtAddressLabel are kept; which one supplies the label is not decided
     * in this class.
     */
    public final Spinner spinnerAddressLabel;

    /**
     * The binding only keeps the eight edit texts that follow; it never reads or fills them.
     */
    public final TextInputEditText txtAddressLabel;

    public final TextInputEditText txtArea;

    public final TextInputEditText txtCity;

    public final TextInputEditText txtDistrict;

    public final TextInputEditText txtLandmark;

    public final TextInputEditText txtLineOne;

    public final TextInputEditText txtPinCode;

    public final TextInputEditText txtState;

    /**
     * Private, and called only from bind once all nineteen lookups have returned non-null views.
     * The argument order must match the parameter order, since several neighbouring parameters
     * share a type and a swap would still compile.
     */
    private FragmentAddNewAddressBinding(CoordinatorLayout rootView, MaterialButton btnMyLocation, MaterialButton btnSaveAddress, MaterialCheckBox cbxMakeDefaultAddress, TextInputLayout inputLayoutArea, TextInputLayout inputLayoutCity, TextInputLayout inputLayoutLabel, TextInputLayout inputLayoutLineOne, TextInputLayout inputLayoutPinCode, TextInputLayout inputLayoutState, CircularProgressIndicator progressBar, Spinner spinnerAddressLabel, TextInputEditText txtAddressLabel, TextInputEditText txtArea, TextInputEditText txtCity, TextInputEditText txtDistrict, TextInputEditText txtLandmark, TextInputEditText txtLineOne, TextInputEditText txtPinCode, TextInputEditText txtState) {
        this.rootView = rootView;
        this.btnMyLocation = btnMyLocation;
        this.btnSaveAddress = btnSaveAddress;
        this.cbxMakeDefaultAddress = cbxMakeDefaultAddress;
        this.inputLayoutArea = inputLayoutArea;
        this.inputLayoutCity = inputLayoutCity;
        this.inputLayoutLabel = inputLayoutLabel;
        this.inputLayoutLineOne = inputLayoutLineOne;
        this.inputLayoutPinCode = inputLayoutPinCode;
        this.inputLayoutState = inputLayoutState;
        this.progressBar = progressBar;
        this.spinnerAddressLabel = spinnerAddressLabel;
        this.txtAddressLabel = txtAddressLabel;
        this.txtArea = txtArea;
        this.txtCity = txtCity;
        this.txtDistrict = txtDistrict;
        this.txtLandmark = txtLandmark;
        this.txtLineOne = txtLineOne;
        this.txtPinCode = txtPinCode;
        this.txtState = txtState;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /** Looks each view up by id; a missing one throws with its resource name. */
    public static FragmentAddNewAddressBinding bind(View rootView) {
        // Written before each lookup, so when a break leaves the block it still holds the id whose
        // lookup returned null.
        int id;
        // Breaking out of this labelled block skips the return and lands on the throw after it.
        missingId: {
            id = R.id.btn_my_location;
            // findChildViewById searches under rootView and returns null when nothing has the id.
            // Its generic result is cast to the declared type, so a view of another class throws
            // ClassCastException here instead of breaking.
            MaterialButton btnMyLocation = ViewBindings.findChildViewById(rootView, id);
            if (btnMyLocation == null) {
                break missingId;
            }
            id = R.id.btn_save_address;
            MaterialButton btnSaveAddress = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveAddress == null) {
                break missingId;
            }
            id = R.id.cbx_make_default_address;
            MaterialCheckBox cbxMakeDefaultAddress = ViewBindings.findChildViewById(rootView, id);
            if (cbxMakeDefaultAddress == null) {
                break missingId;
            }
            id = R.id.input_layout_area;
            TextInputLayout inputLayoutArea = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutArea == null) {
                break missingId;
            }
            id = R.id.input_layout_city;
            TextInputLayout inputLayoutCity = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutCity == null) {
                break missingId;
            }
            id = R.id.input_layout_label;
            TextInputLayout inputLayoutLabel = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutLabel == null) {
                break missingId;
            }
            id = R.id.input_layout_line_one;
            TextInputLayout inputLayoutLineOne = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutLineOne == null) {
                break missingId;
            }
            id = R.id.input_layout_pin_code;
            TextInputLayout inputLayoutPinCode = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutPinCode == null) {
                break missingId;
            }
            id = R.id.input_layout_state;
            TextInputLayout inputLayoutState = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutState == null) {
                break missingId;
            }
            // The lookups run in alphabetical order of id name, progressBar included, so the id
            // reported is the first absent one in this order.
            id = R.id.progressBar;
            CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.spinner_address_label;
            Spinner spinnerAddressLabel = ViewBindings.findChildViewById(rootView, id);
            if (spinnerAddressLabel == null) {
                break missingId;
            }
            id = R.id.txt_address_label;
            TextInputEditText txtAddressLabel = ViewBindings.findChildViewById(rootView, id);
            if (txtAddressLabel == null) {
                break missingId;
            }
            id = R.id.txt_area;
            TextInputEditText txtArea = ViewBindings.findChildViewById(rootView, id);
            if (txtArea == null) {
                break missingId;
            }
            id = R.id.txt_city;
            TextInputEditText txtCity = ViewBindings.findChildViewById(rootView, id);
            if (txtCity == null) {
                break missingId;
            }
            id = R.id.txt_district;
            TextInputEditText txtDistrict = ViewBindings.findChildViewById(rootView, id);
            if (txtDistrict == null) {
                break missingId;
            }
            id = R.id.txt_landmark;
            TextInputEditText txtLandmark = ViewBindings.findChildViewById(rootView, id);
            if (txtLandmark == null) {
                break missingId;
            }
            id = R.id.txt_line_one;
            TextInputEditText txtLineOne = ViewBindings.findChildViewById(rootView, id);
            if (txtLineOne == null) {
                break missingId;
            }
            id = R.id.txt_pin_code;
            TextInputEditText txtPinCode = ViewBindings.findChildViewById(rootView, id);
            if (txtPinCode == null) {
                break missingId;
            }
            id = R.id.txt_state;
            TextInputEditText txtState = ViewBindings.findChildViewById(rootView, id);
            if (txtState == null) {
                break missingId;
            }
            // All nineteen views were found. rootView must be a CoordinatorLayout for this cast,
            // otherwise ClassCastException is thrown instead of a binding being returned.
            return new FragmentAddNewAddressBinding((CoordinatorLayout) rootView, btnMyLocation, btnSaveAddress, cbxMakeDefaultAddress, inputLayoutArea, inputLayoutCity, inputLayoutLabel, inputLayoutLineOne, inputLayoutPinCode, inputLayoutState, progressBar, spinnerAddressLabel, txtAddressLabel, txtArea, txtCity, txtDistrict, txtLandmark, txtLineOne, txtPinCode, txtState);
        }
        // getResourceName gives package:type/entry text. For example, if only txt_landmark is
        // absent, fifteen lookups succeed, id is R.id.txt_landmark and the message ends in
        // :id/txt_landmark.
        String missingId = rootView.getResources().getResourceName(id);
        // The check happens once at bind time, so later code can use every field without null
        // checks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

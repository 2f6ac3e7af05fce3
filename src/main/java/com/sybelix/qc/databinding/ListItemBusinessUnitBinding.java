/*
 * Binds one row of the business unit list: a MaterialCardView root holding a LinearLayout
 * container, a status button, a code shown on a MaterialButton, and the unit name text. Each row
 * inflates its own tree, and bind resolves the four children once, so callers can keep the
 * instance and update the views without further findViewById calls. A missing id throws
 * NullPointerException, and a root that is not a MaterialCardView throws ClassCastException.
 */
package com.sybelix.qc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.sybelix.qc.R;

/** View binding of layout/list_item_business_unit.xml with the views BusinessUnitAdapter's rows reads. */
public final class ListItemBusinessUnitBinding implements ViewBinding {
    /**
     * Typed as MaterialCardView so getRoot gives callers the card API without a cast.
     */
    private final com.google.android.material.card.MaterialCardView rootView;

    public final android.widget.LinearLayout btnContainer;
    public final com.google.android.material.button.MaterialButton btnStatus;
    /**
     * A MaterialButton is still a TextView subclass, so the code text is set with setText as on
     * any text view.
     */
    public final com.google.android.material.button.MaterialButton txtCode;
    public final com.google.android.material.textview.MaterialTextView txtUnitName;

    public ListItemBusinessUnitBinding(com.google.android.material.card.MaterialCardView rootView, android.widget.LinearLayout btnContainer, com.google.android.material.button.MaterialButton btnStatus, com.google.android.material.button.MaterialButton txtCode, com.google.android.material.textview.MaterialTextView txtUnitName) {
        this.rootView = rootView;
        this.btnContainer = btnContainer;
        this.btnStatus = btnStatus;
        this.txtCode = txtCode;
        this.txtUnitName = txtUnitName;
    }

    @Override
    public com.google.android.material.card.MaterialCardView getRoot() {
        return rootView;
    }

    public static ListItemBusinessUnitBinding inflate(LayoutInflater inflater) {
        // Without a parent, the row's layout_width and layout_height from the XML are not applied
        // until the row is added to a container.
        return inflate(inflater, null, false);
    }

    public static ListItemBusinessUnitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false keeps the row's XML layout parameters;
        // addView runs only when attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.list_item_business_unit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListItemBusinessUnitBinding bind(View rootView) {
        // The four lookups run in order, and the first missing id stops bind.
        android.widget.LinearLayout btnContainer = find(rootView, R.id.btnContainer);
        com.google.android.material.button.MaterialButton btnStatus = find(rootView, R.id.btn_status);
        com.google.android.material.button.MaterialButton txtCode = find(rootView, R.id.txt_code);
        com.google.android.material.textview.MaterialTextView txtUnitName = find(rootView, R.id.txt_unit_name);
        // The cast requires the layout's root element to be a MaterialCardView.
        return new ListItemBusinessUnitBinding((com.google.android.material.card.MaterialCardView) rootView, btnContainer, btnStatus, txtCode, txtUnitName);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        // The search includes the card itself and then its descendants, depth-first.
        View view = rootView.findViewById(id);
        if (view == null) {
            // The message names the missing id by its resource name.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast is unchecked; a type mismatch throws ClassCastException at the assignment in
        // bind.
        return (T) view;
    }
}

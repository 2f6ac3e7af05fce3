/*
 * Holds the five text views of one specification details card: title, required flag, max/min,
 * tolerance and discount. inflate creates the card from its layout unattached, attaches it to the
 * parent only on request, and calls bind. bind looks up each text view by id through find and
 * wraps them together with the card root. If any id is missing from the layout, bind throws a
 * NullPointerException carrying the resource name, so the layout and these fields must stay in
 * step.
 */
package com.sybelix.qc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.sybelix.qc.R;

/** View binding of layout/list_item_quality_standard_details.xml with the views SpecificationAdapter (standard details rows) reads. */
public final class ListItemQualityStandardDetailsBinding implements ViewBinding {
    private final com.google.android.material.card.MaterialCardView rootView;

    /**
     * The fields match, in order, R.id.txt_title, txt_required, txt_maxMin, txt_tolerance and
     * txt_discount.
     */
    public final com.google.android.material.textview.MaterialTextView txtTitle;
    public final com.google.android.material.textview.MaterialTextView txtRequired;
    public final com.google.android.material.textview.MaterialTextView txtMaxMin;
    public final com.google.android.material.textview.MaterialTextView txtTolerance;
    public final com.google.android.material.textview.MaterialTextView txtDiscount;

    public ListItemQualityStandardDetailsBinding(com.google.android.material.card.MaterialCardView rootView, com.google.android.material.textview.MaterialTextView txtTitle, com.google.android.material.textview.MaterialTextView txtRequired, com.google.android.material.textview.MaterialTextView txtMaxMin, com.google.android.material.textview.MaterialTextView txtTolerance, com.google.android.material.textview.MaterialTextView txtDiscount) {
        this.rootView = rootView;
        this.txtTitle = txtTitle;
        this.txtRequired = txtRequired;
        this.txtMaxMin = txtMaxMin;
        this.txtTolerance = txtTolerance;
        this.txtDiscount = txtDiscount;
    }

    @Override
    public com.google.android.material.card.MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * With no parent, no layout params come from a parent and nothing is attached.
     */
    public static ListItemQualityStandardDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemQualityStandardDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is always inflated unattached so the card itself is returned. When
        // attachToParent is true, the manual addView needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item_quality_standard_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListItemQualityStandardDetailsBinding bind(View rootView) {
        com.google.android.material.textview.MaterialTextView txtTitle = find(rootView, R.id.txt_title);
        com.google.android.material.textview.MaterialTextView txtRequired = find(rootView, R.id.txt_required);
        com.google.android.material.textview.MaterialTextView txtMaxMin = find(rootView, R.id.txt_maxMin);
        com.google.android.material.textview.MaterialTextView txtTolerance = find(rootView, R.id.txt_tolerance);
        com.google.android.material.textview.MaterialTextView txtDiscount = find(rootView, R.id.txt_discount);
        // The layout's root must be a MaterialCardView, or this cast throws.
        return new ListItemQualityStandardDetailsBinding((com.google.android.material.card.MaterialCardView) rootView, txtTitle, txtRequired, txtMaxMin, txtTolerance, txtDiscount);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        // A missing id throws with the resource's full name instead of returning null.
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Unchecked cast: a view of another class fails with ClassCastException at the assignment
        // in bind.
        return (T) view;
    }
}

/*
 * Holds the views of one quality-standard card, so callers read fields instead of looking up ids.
 * inflate builds the card unattached, adds it to the parent when attachToParent is true, and hands
 * it to bind. bind resolves each of the eight children through find and wraps them with the
 * MaterialCardView root. A renamed or removed id in the layout fails at bind time with a
 * NullPointerException naming the resource, not later as a null field.
 */
package com.sybelix.qc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.sybelix.qc.R;

/** View binding of layout/list_item_quality_standard.xml with the views the quality-standard list rows (QualityStandardAdapter, StandardListAdapter) under the names they read: listView the standard name, footerView the variant, actionView/contentView the select/view buttons, imageContainer/detailView the two clickable areas reads. */
public final class ListItemQualityStandardBinding implements ViewBinding {
    /**
     * The card root, returned by getRoot.
     */
    private final com.google.android.material.card.MaterialCardView rootView;

    /**
     * Each field is the child found in bind: actionView is R.id.btnSelect, contentView btnView,
     * imageContainer container, detailView details_container, priceView divider, progressView
     * icon_view_details, listView txt_standard_name and footerView txt_variant_name.
     */
    public final com.google.android.material.button.MaterialButton actionView;
    public final com.google.android.material.button.MaterialButton contentView;
    public final androidx.appcompat.widget.LinearLayoutCompat imageContainer;
    public final androidx.appcompat.widget.LinearLayoutCompat detailView;
    /**
     * Declared as a plain View, so any view class in the layout satisfies the cast in bind.
     */
    public final android.view.View priceView;
    public final com.google.android.material.imageview.ShapeableImageView progressView;
    public final com.google.android.material.textview.MaterialTextView listView;
    public final com.google.android.material.textview.MaterialTextView footerView;

    public ListItemQualityStandardBinding(com.google.android.material.card.MaterialCardView rootView, com.google.android.material.button.MaterialButton actionView, com.google.android.material.button.MaterialButton contentView, androidx.appcompat.widget.LinearLayoutCompat imageContainer, androidx.appcompat.widget.LinearLayoutCompat detailView, android.view.View priceView, com.google.android.material.imageview.ShapeableImageView progressView, com.google.android.material.textview.MaterialTextView listView, com.google.android.material.textview.MaterialTextView footerView) {
        this.rootView = rootView;
        this.actionView = actionView;
        this.contentView = contentView;
        this.imageContainer = imageContainer;
        this.detailView = detailView;
        this.priceView = priceView;
        this.progressView = progressView;
        this.listView = listView;
        this.footerView = footerView;
    }

    @Override
    public com.google.android.material.card.MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * With no parent, the card gets no parent layout params and is not attached.
     */
    public static ListItemQualityStandardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemQualityStandardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the card itself, and the parent, if given, still supplies
        // layout params. Attaching is done here by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item_quality_standard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListItemQualityStandardBinding bind(View rootView) {
        com.google.android.material.button.MaterialButton actionView = find(rootView, R.id.btnSelect);
        com.google.android.material.button.MaterialButton contentView = find(rootView, R.id.btnView);
        androidx.appcompat.widget.LinearLayoutCompat imageContainer = find(rootView, R.id.container);
        androidx.appcompat.widget.LinearLayoutCompat detailView = find(rootView, R.id.details_container);
        android.view.View priceView = find(rootView, R.id.divider);
        com.google.android.material.imageview.ShapeableImageView progressView = find(rootView, R.id.icon_view_details);
        com.google.android.material.textview.MaterialTextView listView = find(rootView, R.id.txt_standard_name);
        com.google.android.material.textview.MaterialTextView footerView = find(rootView, R.id.txt_variant_name);
        // The layout's root must be a MaterialCardView, or this cast throws ClassCastException.
        return new ListItemQualityStandardBinding((com.google.android.material.card.MaterialCardView) rootView, actionView, contentView, imageContainer, detailView, priceView, progressView, listView, footerView);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        // findViewById searches the whole subtree, including rootView itself.
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // T is inferred from the assignment in bind, so a view of the wrong class fails there with
        // ClassCastException, not inside this method.
        return (T) view;
    }
}

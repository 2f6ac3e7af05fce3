/*
 * Holds the nine views of one custom specification card, so callers read them as fields instead of
 * looking each one up by id. inflate builds the card from its layout without attaching it, adds it
 * to the parent if asked, then passes it to bind. bind looks up each child by id through find and
 * wraps them together with the card root. If the layout lacks any of the eight ids, bind fails
 * with a NullPointerException naming that resource, so the layout and this class must change
 * together.
 */
package com.sybelix.qc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.sybelix.qc.R;

/** View binding of layout/list_item_custom_qc_standard.xml with the views QualityStandardSpecAdapter's specification rows under the names it reads: listView the title, actionView the required asterisk, contentView/imageContainer the delete/edit icons reads. */
public final class ListItemCustomQcStandardBinding implements ViewBinding {
    /**
     * The row's card, reachable only through getRoot.
     */
    private final com.google.android.material.card.MaterialCardView rootView;

    /**
     * Each public field holds the child that bind found: actionView is R.id.asterisk, contentView
     * std_delete, imageContainer std_edit, detailView txt_discount, priceView txt_maxMin,
     * progressView txt_required, listView txt_title and footerView txt_tolerance.
     */
    public final android.widget.TextView actionView;
    public final com.google.android.material.imageview.ShapeableImageView contentView;
    public final com.google.android.material.imageview.ShapeableImageView imageContainer;
    public final com.google.android.material.textview.MaterialTextView detailView;
    public final com.google.android.material.textview.MaterialTextView priceView;
    public final com.google.android.material.textview.MaterialTextView progressView;
    public final com.google.android.material.textview.MaterialTextView listView;
    public final com.google.android.material.textview.MaterialTextView footerView;

    public ListItemCustomQcStandardBinding(com.google.android.material.card.MaterialCardView rootView, android.widget.TextView actionView, com.google.android.material.imageview.ShapeableImageView contentView, com.google.android.material.imageview.ShapeableImageView imageContainer, com.google.android.material.textview.MaterialTextView detailView, com.google.android.material.textview.MaterialTextView priceView, com.google.android.material.textview.MaterialTextView progressView, com.google.android.material.textview.MaterialTextView listView, com.google.android.material.textview.MaterialTextView footerView) {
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
     * With no parent, the card is inflated without the parent's layout params and is not attached
     * to anything.
     */
    public static ListItemCustomQcStandardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemCustomQcStandardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The third argument is always false so that the inflated root itself is returned, not the
        // parent. A non-null parent still supplies layout params. When attachToParent is true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.list_item_custom_qc_standard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListItemCustomQcStandardBinding bind(View rootView) {
        android.widget.TextView actionView = find(rootView, R.id.asterisk);
        com.google.android.material.imageview.ShapeableImageView contentView = find(rootView, R.id.std_delete);
        com.google.android.material.imageview.ShapeableImageView imageContainer = find(rootView, R.id.std_edit);
        com.google.android.material.textview.MaterialTextView detailView = find(rootView, R.id.txt_discount);
        com.google.android.material.textview.MaterialTextView priceView = find(rootView, R.id.txt_maxMin);
        com.google.android.material.textview.MaterialTextView progressView = find(rootView, R.id.txt_required);
        com.google.android.material.textview.MaterialTextView listView = find(rootView, R.id.txt_title);
        com.google.android.material.textview.MaterialTextView footerView = find(rootView, R.id.txt_tolerance);
        // The cast requires the layout's root to be a MaterialCardView; any other root type throws
        // ClassCastException here.
        return new ListItemCustomQcStandardBinding((com.google.android.material.card.MaterialCardView) rootView, actionView, contentView, imageContainer, detailView, priceView, progressView, listView, footerView);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        // findViewById searches the whole subtree, rootView included. A missing id throws with the
        // resource's full name rather than returning null into a field.
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast is unchecked because T is inferred from the variable it is assigned to in bind.
        // A view of the wrong class therefore throws ClassCastException at that assignment, not
        // here.
        return (T) view;
    }
}

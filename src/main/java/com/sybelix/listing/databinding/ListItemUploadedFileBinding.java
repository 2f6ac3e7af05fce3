/*
 * Gives typed access to one uploaded-file card. inflate builds it from list_item_uploaded_file and
 * adds it to the parent only when attachToParent is true. In the same step it looks up the label
 * and the three images by id, so there is no separate bind for an existing view. getRoot and
 * getCardRoot return the same card.
 */
package com.sybelix.listing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.sybelix.listing.R;

/**
 * Binding of list_item_uploaded_file: one uploaded file of a form's upload field. extra is its
 * label, tertiary the image preview, secondary the document icon and quaternary the remove button.
 */
public final class ListItemUploadedFileBinding implements ViewBinding {

    private final MaterialCardView root;
    public final MaterialTextView extra;
    public final ImageView secondary;
    public final ImageView tertiary;
    public final ImageView quaternary;

    private ListItemUploadedFileBinding(MaterialCardView root, MaterialTextView extra, ImageView secondary,
                                        ImageView tertiary, ImageView quaternary) {
        this.root = root;
        this.extra = extra;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }

    public MaterialCardView getCardRoot() {
        return root;
    }

    public static ListItemUploadedFileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_uploaded_file, parent, false);
        // With attachToParent true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // Argument order follows the constructor: the document icon goes to secondary and the
        // image preview to tertiary. The lookups and the constructor's parameters must therefore
        // change together, since swapping two ImageView arguments would still compile.
        return new ListItemUploadedFileBinding((MaterialCardView) root, root.findViewById(R.id.txt_label_uploaded_file),
                root.findViewById(R.id.iv_document_uploaded_file), root.findViewById(R.id.iv_image_uploaded_file),
                root.findViewById(R.id.iv_remove_uploaded_file));
    }
}

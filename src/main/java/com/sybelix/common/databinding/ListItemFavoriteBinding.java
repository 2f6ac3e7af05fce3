/*
 * Exposes the views of one favourite item: a LinearLayout root containing the LinearLayouts
 * container and itemLayout, a plain View hiddenView, a CircleImageView and a MaterialTextView.
 * inflate inflates list_item_favorite unattached, optionally adds it to the parent, then calls
 * bind. bind looks each child up by id and returns the binding or throws with the name of the
 * first missing id.
 */
package com.sybelix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;
import com.sybelix.common.R;
import com.sybelix.common.ui.customviews.CircleImageView;

/** View binding of layout/list_item_favorite.xml: one favourite commodity */
public final class ListItemFavoriteBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout container;
    public final LinearLayout itemLayout;
    /**
     * Declared as a plain View, so bind accepts any view type under hidden_view.
     */
    public final View hiddenView;
    public final CircleImageView imageView;
    public final MaterialTextView nameText;

    /**
     * Private; only bind calls it, after all five views were found.
     */
    private ListItemFavoriteBinding(LinearLayout rootView, LinearLayout container, LinearLayout itemLayout, View hiddenView, CircleImageView imageView, MaterialTextView nameText) {
        this.rootView = rootView;
        this.container = container;
        this.itemLayout = itemLayout;
        this.hiddenView = hiddenView;
        this.imageView = imageView;
        this.nameText = nameText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ListItemFavoriteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemFavoriteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the root itself is returned and searched by bind;
        // attaching is done by addView only when asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item_favorite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListItemFavoriteBinding bind(View rootView) {
        int id;
        // On the first null lookup the break leaves id holding that id; the order is container,
        // item_layout, hidden_view, image_view, name_text.
        missingId: {
            id = R.id.container;
            // findChildViewById searches the root's children, not the root itself, so this must be
            // a child with id container, distinct from rootView.
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.item_layout;
            LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }
            id = R.id.hidden_view;
            View hiddenView = ViewBindings.findChildViewById(rootView, id);
            if (hiddenView == null) {
                break missingId;
            }
            id = R.id.image_view;
            CircleImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.name_text;
            MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so a different top element throws
            // ClassCastException.
            return new ListItemFavoriteBinding((LinearLayout) rootView, container, itemLayout, hiddenView, imageView, nameText);
        }
        // The message carries the full resource name, for example one ending in id/name_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

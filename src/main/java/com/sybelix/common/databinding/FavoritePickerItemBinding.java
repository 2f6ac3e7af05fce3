/*
 * Binds one item of the favourite picker. inflate builds the item layout, and bind finds the
 * circular image, the indicator and the name text under a LinearLayout root. A missing view makes
 * bind throw with its resource name, so the item layout must keep all three ids.
 */
package com.sybelix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;
import com.sybelix.common.R;
import com.sybelix.common.ui.customviews.CircleImageView;

/** View binding of layout/list_item_favorite_commodity.xml: one commodity of the favourite picker */
public final class FavoritePickerItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * CircleImageView is this module's own class from ui.customviews. A view of another class
     * under this id fails the assignment in bind with ClassCastException.
     */
    public final CircleImageView image;
    public final AppCompatImageView indicator;
    public final MaterialTextView nameText;

    private FavoritePickerItemBinding(LinearLayout rootView, CircleImageView image, AppCompatImageView indicator, MaterialTextView nameText) {
        this.rootView = rootView;
        this.image = image;
        this.indicator = indicator;
        this.nameText = nameText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FavoritePickerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed only so the root gets layout parameters from it. Attaching, if asked for,
     * is done by hand and needs a non-null parent.
     */
    public static FavoritePickerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_favorite_commodity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FavoritePickerItemBinding bind(View rootView) {
        // Written before each lookup, so a break leaves the failing id in it, for example
        // R.id.name_text when image and indicator were found.
        int id;
        missingId: {
            id = R.id.image;
            CircleImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.indicator;
            AppCompatImageView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }
            id = R.id.name_text;
            MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            // The root must be a LinearLayout for this cast to succeed.
            return new FavoritePickerItemBinding((LinearLayout) rootView, image, indicator, nameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

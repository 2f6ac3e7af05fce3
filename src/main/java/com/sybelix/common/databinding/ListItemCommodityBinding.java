/*
 * Holds the views of one commodity tile: the LinearLayout root, an inner LinearLayout, a
 * CircleImageView and a MaterialTextView. Unlike the bindings with inflate and bind, it has only a
 * public constructor, so the caller must find each view itself and nothing here checks for null.
 */
package com.sybelix.common.databinding;

import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;
import com.sybelix.common.ui.customviews.CircleImageView;

/** View binding of layout/list_item_commodity.xml: one commodity tile (image and name). */
public final class ListItemCommodityBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout itemLayout;

    public final CircleImageView imgCommodity;

    public final MaterialTextView txtName;

    public ListItemCommodityBinding(LinearLayout rootView, LinearLayout itemLayout,
            CircleImageView imgCommodity, MaterialTextView txtName) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.imgCommodity = imgCommodity;
        this.txtName = txtName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

/*
 * Holds the views of one home commodity row: a circular image, an inner ConstraintLayout and a
 * title. It has no bind or inflate method, so whoever creates the row must find these views and
 * pass them in.
 */
package com.sybelix.trading.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.sybelix.common.ui.customviews.CircleImageView;

/** Binding of list_item_commodities_home: the commodity picture and its name; the whole row is the card. */
public final class ListItemCommoditiesHomeBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final CircleImageView commodityIv;
    public final ConstraintLayout relCardView;
    public final MaterialTextView titleTv;

    /**
     * Stores the arguments as given, with no lookup or null check.
     */
    public ListItemCommoditiesHomeBinding(ConstraintLayout root, CircleImageView commodityIv,
            ConstraintLayout relCardView, MaterialTextView titleTv) {
        this.root = root;
        this.commodityIv = commodityIv;
        this.relCardView = relCardView;
        this.titleTv = titleTv;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

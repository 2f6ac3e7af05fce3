/*
 * Wraps an inflated commodity details form and looks up its five input views once, when bind is
 * called, so callers read them as fields instead of searching the view tree each time.
 */
package com.sybelix.listing.ui.orders;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.sybelix.listing.R;

/**
 * Binding of the commodity details form that the shared order listener reads: variety, commodity,
 * details, quantity and bag count.
 */
public final class DetailsFormBinding implements ViewBinding {
    public final View root;
    public final View etVariety;
    public final View etCommodity;
    public final View detailView;
    public final View etQuantity;
    public final View etBagCount;

    private DetailsFormBinding(View root) {
        this.root = root;
        // findViewById returns null for an id that is not under root, so any of these fields is
        // null if the layout lacks that input.
        this.etVariety = root.findViewById(R.id.input_details_variety);
        this.etCommodity = root.findViewById(R.id.input_details_commodity);
        this.detailView = root.findViewById(R.id.input_details_text);
        this.etQuantity = root.findViewById(R.id.input_details_quantity);
        this.etBagCount = root.findViewById(R.id.input_details_bag_count);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static DetailsFormBinding bind(View root) {
        return new DetailsFormBinding(root);
    }
}

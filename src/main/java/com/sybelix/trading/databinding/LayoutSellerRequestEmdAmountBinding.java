/*
 * Holds the EMD amount card's root LinearLayout and its title text view, found by the id
 * address_title. bind inflates nothing: it casts the given view, so a root that is not a
 * LinearLayout throws ClassCastException, and a missing address_title leaves the field null.
 */
package com.sybelix.trading.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;
import com.sybelix.trading.R;

/** Binding of layout_seller_request_emd_amount: the EMD amount card's title. */
public final class LayoutSellerRequestEmdAmountBinding implements ViewBinding {
    private final LinearLayout root;
    public final MaterialTextView addressTitle;

    private LayoutSellerRequestEmdAmountBinding(View root) {
        this.root = (LinearLayout) root;
        this.addressTitle = root.findViewById(R.id.address_title);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static LayoutSellerRequestEmdAmountBinding bind(View root) {
        return new LayoutSellerRequestEmdAmountBinding(root);
    }
}

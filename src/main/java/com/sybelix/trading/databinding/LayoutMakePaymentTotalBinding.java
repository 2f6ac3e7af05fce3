/*
 * Holds the root LinearLayout of a total price card and its one amount text view. bind casts the
 * given view, which throws ClassCastException if it is not a LinearLayout, and looks up
 * total_price_amount with findViewById, which leaves the field null if that id is absent.
 */
package com.sybelix.trading.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;
import com.sybelix.trading.R;

/** Binding of layout_make_payment_total: the total price card. */
public final class LayoutMakePaymentTotalBinding implements ViewBinding {
    private final LinearLayout root;
    public final MaterialTextView totalPriceAmount;

    private LayoutMakePaymentTotalBinding(View root) {
        this.root = (LinearLayout) root;
        this.totalPriceAmount = root.findViewById(R.id.total_price_amount);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static LayoutMakePaymentTotalBinding bind(View root) {
        return new LayoutMakePaymentTotalBinding(root);
    }
}

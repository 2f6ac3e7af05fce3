/*
 * Wraps an already inflated payment step indicator row and hands out its three step icons and
 * three step labels by name. bind inflates nothing: it casts the given view to LinearLayout, which
 * throws ClassCastException for any other view type, and looks up each child with findViewById,
 * which leaves a field null when its id is absent. getRoot returns that same view.
 */
package com.sybelix.trading.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.sybelix.trading.R;

/** Binding of layout_make_payment_steps: the payment step indicator (step icons and their labels). */
public final class LayoutMakePaymentStepsBinding implements ViewBinding {
    private final LinearLayout root;
    public final ShapeableImageView paymentTypeIcon;
    public final MaterialTextView paymentTypeWalletName;
    public final ShapeableImageView payableAmountText;
    public final MaterialTextView payableAmountTitle;
    public final ShapeableImageView paymentDetailsLayout;
    public final MaterialTextView payableAmountCardview;

    private LayoutMakePaymentStepsBinding(View root) {
        this.root = (LinearLayout) root;
        this.paymentTypeIcon = root.findViewById(R.id.payment_type_icon);
        this.paymentTypeWalletName = root.findViewById(R.id.payment_type_wallet_name);
        this.payableAmountText = root.findViewById(R.id.payable_amount_text);
        this.payableAmountTitle = root.findViewById(R.id.payable_amount_title);
        this.paymentDetailsLayout = root.findViewById(R.id.payment_details_layout);
        this.payableAmountCardview = root.findViewById(R.id.payable_amount_cardview);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Each call builds a new binding with fresh lookups, and nothing is cached on the view.
     */
    public static LayoutMakePaymentStepsBinding bind(View root) {
        return new LayoutMakePaymentStepsBinding(root);
    }
}

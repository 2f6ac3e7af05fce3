/*
 * Gives the subscription payment screen typed references to its views. Both inflate overloads end
 * in the private constructor, which takes the inflated root, looks up every view by id itself and
 * stores each one in a public final field. getRoot returns that root as a CoordinatorLayout.
 */
package com.project.agrireach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.project.sybelix.R;

/** A view binding for {@code layout/activity_pay_subscription.xml}: the subscription payment screen. */
public final class ActivityPaySubscriptionBinding implements ViewBinding {
    /**
     * The constructor casts the inflated view to this type, so the layout's top element must be a
     * CoordinatorLayout or construction throws ClassCastException.
     */
    private final CoordinatorLayout rootView;
    public final Toolbar toolbar;
    public final MaterialTextView plansNameTv;
    public final MaterialTextView reportsCount;
    public final MaterialTextView listingCount;
    public final MaterialTextView amountTv;
    public final MaterialTextView validityTv;
    public final MaterialTextView selectAddressTv;
    /**
     * This is the TextInputLayout wrapper, not the edit text itself; the typed text lives in the
     * child that getEditText returns.
     */
    public final TextInputLayout edtBillingAddress;
    public final TextView billingAddressTv;
    public final MaterialCheckBox cbxWallet;
    public final MaterialTextView textApplyCoupon;
    public final ImageView ivArrow;
    public final ImageView ivClose;
    public final MaterialTextView textDiscountAmount;
    public final MaterialTextView discountAmountTv;
    public final MaterialTextView gstAmountTv;
    public final MaterialTextView totalAmountTv;
    public final MaterialTextView billingAddressTitleTv;
    public final MaterialTextView billingAmountTv;
    public final MaterialTextView gstTitle;
    public final MaterialButton payNowBtn;

    private ActivityPaySubscriptionBinding(View root) {
        this.rootView = (CoordinatorLayout) root;
        // findViewById is generic, so each assignment casts to the field's type. A view of another
        // class throws ClassCastException here, and an id missing from the layout leaves the field
        // null.
        this.toolbar = root.findViewById(R.id.toolbar);
        this.plansNameTv = root.findViewById(R.id.plans_name_tv);
        this.reportsCount = root.findViewById(R.id.reports_count);
        this.listingCount = root.findViewById(R.id.listing_count);
        this.amountTv = root.findViewById(R.id.amount_tv);
        this.validityTv = root.findViewById(R.id.validity_tv);
        this.selectAddressTv = root.findViewById(R.id.select_address_tv);
        this.edtBillingAddress = root.findViewById(R.id.edt_billing_address);
        this.billingAddressTv = root.findViewById(R.id.billing_address_tv);
        this.cbxWallet = root.findViewById(R.id.cbx_wallet);
        this.textApplyCoupon = root.findViewById(R.id.text_apply_coupon);
        this.ivArrow = root.findViewById(R.id.iv_arrow);
        this.ivClose = root.findViewById(R.id.iv_close);
        this.textDiscountAmount = root.findViewById(R.id.text_discount_amount);
        this.discountAmountTv = root.findViewById(R.id.discount_amount_tv);
        this.gstAmountTv = root.findViewById(R.id.gst_amount_tv);
        this.totalAmountTv = root.findViewById(R.id.total_amount_tv);
        this.billingAddressTitleTv = root.findViewById(R.id.billing_address_title_tv);
        this.billingAmountTv = root.findViewById(R.id.billing_amount_tv);
        this.gstTitle = root.findViewById(R.id.gst_title);
        this.payNowBtn = root.findViewById(R.id.pay_now_btn);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityPaySubscriptionBinding inflate(LayoutInflater inflater) {
        // Shortcut with no parent: no parent layout params are applied, and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static ActivityPaySubscriptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's own root. A non-null parent
        // still supplies the root's layout params.
        View root = inflater.inflate(R.layout.activity_pay_subscription, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this line throws
            // NullPointerException.
            parent.addView(root);
        }
        // The view lookups run in the constructor, after the optional attach.
        return new ActivityPaySubscriptionBinding(root);
    }
}

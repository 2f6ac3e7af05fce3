/*
 * Gives one coupon row's views as fields on a MaterialCardView root: a RelativeLayout container
 * and four MaterialTextViews for the discount amount, the get-discount text, the code and the
 * validity date. inflate inflates list_item_coupons unattached, adds it to the parent when
 * attachToParent is true, and passes the root to bind. bind finds the five children by id in a
 * fixed order and throws NullPointerException naming the first absent one.
 */
package com.sybelix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.sybelix.common.R;

/** View binding of layout/list_item_coupons.xml: one coupon row */
public final class ListItemCouponsBinding implements ViewBinding {
    private final MaterialCardView rootView;

    public final RelativeLayout container;
    public final MaterialTextView textDicountAmount;
    public final MaterialTextView textGetDiscount;
    public final MaterialTextView textCode;
    public final MaterialTextView textValidDate;

    /**
     * Private; bind calls it only once all five lookups succeeded, so no field is null.
     */
    private ListItemCouponsBinding(MaterialCardView rootView, RelativeLayout container, MaterialTextView textDicountAmount, MaterialTextView textGetDiscount, MaterialTextView textCode, MaterialTextView textValidDate) {
        this.rootView = rootView;
        this.container = container;
        this.textDicountAmount = textDicountAmount;
        this.textGetDiscount = textGetDiscount;
        this.textCode = textCode;
        this.textValidDate = textValidDate;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater drops the root's layout_ attributes; the three-argument form
     * with a parent and false lets them be resolved against that parent.
     */
    public static ListItemCouponsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemCouponsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated card, not the parent, comes back and can be
        // passed to bind; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item_coupons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListItemCouponsBinding bind(View rootView) {
        int id;
        // Lookups run container, text_dicount_amount, text_get_discount, text_code,
        // text_valid_date; the first null breaks out with id still holding that id.
        missingId: {
            id = R.id.container;
            RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.text_dicount_amount;
            MaterialTextView textDicountAmount = ViewBindings.findChildViewById(rootView, id);
            if (textDicountAmount == null) {
                break missingId;
            }
            id = R.id.text_get_discount;
            MaterialTextView textGetDiscount = ViewBindings.findChildViewById(rootView, id);
            if (textGetDiscount == null) {
                break missingId;
            }
            id = R.id.text_code;
            MaterialTextView textCode = ViewBindings.findChildViewById(rootView, id);
            if (textCode == null) {
                break missingId;
            }
            id = R.id.text_valid_date;
            MaterialTextView textValidDate = ViewBindings.findChildViewById(rootView, id);
            if (textValidDate == null) {
                break missingId;
            }
            // The cast requires the layout's top element to be a MaterialCardView, else it throws
            // ClassCastException.
            return new ListItemCouponsBinding((MaterialCardView) rootView, container, textDicountAmount, textGetDiscount, textCode, textValidDate);
        }
        // Turns the failing id into its full resource name, for example one ending in
        // id/text_code.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

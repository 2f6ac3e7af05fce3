/*
 * Gives the cart screen typed references to its views: the panel with the item list, addresses,
 * amount rows and checkout button, the empty-cart view beside it, and the progress indicator.
 * inflate alone builds it. It inflates the layout without a parent, casts the root and resolves
 * the sixteen child views by id in one call to the private constructor. The generic field names
 * map to layout ids only through argument order, which the field comments record.
 */
package com.sybelix.listing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.sybelix.listing.R;

/**
 * Binding of activity_my_cart: the cart panel (cart items, delivery address, billing address
 * picker, amounts and the checkout button), the empty-cart view and the progress indicator.
 */
public final class ActivityMyCartBinding implements ViewBinding {

    /**
     * Private and reached through getRoot, which returns the CoordinatorLayout type instead of
     * plain View, so callers need no cast.
     */
    private final CoordinatorLayout root;
    public final Toolbar toolbar;
    /** Cart content, shown when the cart holds items. */
    public final LinearLayout userPanel;
    /** Empty-cart view. */
    public final FrameLayout itemPanel;
    /** Cart items. */
    public final RecyclerView listPanel;
    /** Delivery address. */
    public final MaterialTextView inputTwo;
    /** Billing address card; a tap picks the address. */
    public final MaterialCardView inputThree;
    /** Billing address label. */
    public final MaterialTextView labelOne;
    /** Billing address. */
    public final MaterialTextView labelTwo;
    /** Cart total. */
    public final MaterialTextView inputOne;
    /** GST label with its percentage. */
    public final MaterialTextView labelThree;
    /** GST amount. */
    public final MaterialTextView labelFour;
    /** Service fee. */
    public final MaterialTextView labelFive;
    /** Tax. */
    public final MaterialTextView labelSix;
    /** Sub total. */
    public final MaterialTextView cardView;
    /** Checkout. */
    public final MaterialButton actionButton;
    public final CircularProgressIndicator progressBar;

    private ActivityMyCartBinding(CoordinatorLayout root, Toolbar toolbar, LinearLayout userPanel,
                                  FrameLayout itemPanel, RecyclerView listPanel, MaterialTextView inputTwo,
                                  MaterialCardView inputThree, MaterialTextView labelOne, MaterialTextView labelTwo,
                                  MaterialTextView inputOne, MaterialTextView labelThree, MaterialTextView labelFour,
                                  MaterialTextView labelFive, MaterialTextView labelSix, MaterialTextView cardView,
                                  MaterialButton actionButton, CircularProgressIndicator progressBar) {
        this.root = root;
        this.toolbar = toolbar;
        this.userPanel = userPanel;
        this.itemPanel = itemPanel;
        this.listPanel = listPanel;
        this.inputTwo = inputTwo;
        this.inputThree = inputThree;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.inputOne = inputOne;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.cardView = cardView;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static ActivityMyCartBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false yields the detached layout root. The cast below
        // throws ClassCastException if that root is not a CoordinatorLayout, and any id not in the
        // layout leaves its field null.
        View root = inflater.inflate(R.layout.activity_my_cart, null, false);
        // Arguments are matched by position. Ten of them share the type MaterialTextView, so a
        // swapped pair such as text_service_fee and text_tax would still compile and cast, but
        // labelFive would then hold the tax and labelSix the service fee.
        return new ActivityMyCartBinding((CoordinatorLayout) root, root.findViewById(R.id.toolbar_my_cart),
                root.findViewById(R.id.container_my_cart), root.findViewById(R.id.empty_view_my_cart),
                root.findViewById(R.id.recycler_view_my_cart), root.findViewById(R.id.text_delivery_address),
                root.findViewById(R.id.card_billing_address), root.findViewById(R.id.text_billing_address_label),
                root.findViewById(R.id.text_billing_address), root.findViewById(R.id.text_cart_total),
                root.findViewById(R.id.text_gst_label), root.findViewById(R.id.text_gst_amount),
                root.findViewById(R.id.text_service_fee), root.findViewById(R.id.text_tax),
                root.findViewById(R.id.text_sub_total), root.findViewById(R.id.btn_checkout),
                root.findViewById(R.id.progress_my_cart));
    }
}

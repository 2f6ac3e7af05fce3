/*
 * Turns one layout resource into a view tree and hands typed references to its views to the
 * screen. inflate builds the tree and passes it straight to bind, which looks up each child by id
 * under that root and feeds the results to the private constructor in a fixed order. Every field
 * is final, so a binding keeps pointing at the single tree it was built from.
 */
package com.sybelix.listing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.sybelix.listing.R;

/**
 * Binding of activity_accept_delivery: the quote being accepted, the rating and review the buyer
 * gives, the accept button and the progress indicator, inside a scroll view.
 */
public final class ActivityAcceptDeliveryBinding implements ViewBinding {

    /**
     * The top of the tree, kept private and returned only through getRoot as the ViewBinding
     * contract requires.
     */
    private final CoordinatorLayout root;
    public final Toolbar toolbar;
    public final NestedScrollView nestedScrollView;
    public final TextView quoteId;
    public final TextView quotePrice;
    public final TextView quoteQuantity;
    public final RatingBar ratingBar;
    public final TextInputEditText review;
    public final MaterialButton btnAcceptDelivery;
    public final CircularProgressIndicator progressIndicator;

    /**
     * Private, so bind is the only way to fill the fields; its argument order must match the order
     * in which bind passes its lookups, or views land in the wrong fields.
     */
    private ActivityAcceptDeliveryBinding(CoordinatorLayout root, Toolbar toolbar, NestedScrollView nestedScrollView,
                                          TextView quoteId, TextView quotePrice, TextView quoteQuantity, RatingBar ratingBar,
                                          TextInputEditText review, MaterialButton btnAcceptDelivery,
                                          CircularProgressIndicator progressIndicator) {
        this.root = root;
        this.toolbar = toolbar;
        this.nestedScrollView = nestedScrollView;
        this.quoteId = quoteId;
        this.quotePrice = quotePrice;
        this.quoteQuantity = quoteQuantity;
        this.ratingBar = ratingBar;
        this.review = review;
        this.btnAcceptDelivery = btnAcceptDelivery;
        this.progressIndicator = progressIndicator;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout_ attributes are not
     * resolved against a parent here; the tree then goes to bind.
     */
    public static ActivityAcceptDeliveryBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_accept_delivery, null, false));
    }

    /**
     * The root must be a CoordinatorLayout or the cast throws ClassCastException. Each
     * findViewById searches the root's subtree and its result is passed on as returned, so a
     * layout without one of these ids gives a null field.
     */
    public static ActivityAcceptDeliveryBinding bind(View root) {
        return new ActivityAcceptDeliveryBinding((CoordinatorLayout) root, root.findViewById(R.id.toolbar_accept_delivery),
                root.findViewById(R.id.nested_scroll_view_accept_delivery), root.findViewById(R.id.quote_id_accept_delivery),
                root.findViewById(R.id.quote_price_accept_delivery), root.findViewById(R.id.quote_quantity_accept_delivery),
                root.findViewById(R.id.rating_bar_accept_delivery), root.findViewById(R.id.review_accept_delivery),
                root.findViewById(R.id.btn_accept_delivery), root.findViewById(R.id.progress_accept_delivery));
    }
}

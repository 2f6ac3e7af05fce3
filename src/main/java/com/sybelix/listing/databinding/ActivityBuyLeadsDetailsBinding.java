/*
 * Maps the buy-lead details layout onto typed fields. Both inflate overloads end in bind, which
 * resolves sixteen ids under the root and passes them, with the root, to the private constructor
 * in positional order. Field names do not follow the view ids, so the mapping in bind is the one
 * to trust when reading or changing a field. Every field is final and tied to the tree given to
 * bind.
 */
package com.sybelix.listing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;
import com.sybelix.listing.R;

/**
 * Binding of activity_buy_leads_details: the buy lead's title, location, id, price, quantity and
 * delivery address, its specification list with the see-more toggle, the send-quote button and
 * the progress indicator.
 */
public final class ActivityBuyLeadsDetailsBinding implements ViewBinding {

    /**
     * Returned by getRoot; the cast in bind fixes its type.
     */
    private final CoordinatorLayout root;
    /**
     * Filled with the view whose id is buy_lead_details_toolbar.
     */
    public final Toolbar bottomView;
    /**
     * rootLayout gets the content layout and frameRoot the frame layout, by their ids in bind.
     */
    public final LinearLayout rootLayout;
    public final LinearLayout frameRoot;
    /**
     * In bind's order, auxButton, frameSecondary, rightView, inputField and leftImage receive the
     * title, location, RFQ id, price and quantity text views.
     */
    public final MaterialTextView auxButton;
    public final MaterialTextView frameSecondary;
    public final MaterialTextView rightView;
    public final MaterialTextView inputField;
    public final MaterialTextView leftImage;
    /**
     * titleView, footerView and overlayView receive the quote status, quote date and delivery
     * address text views.
     */
    public final MaterialTextView titleView;
    public final MaterialTextView footerView;
    public final MaterialTextView overlayView;
    /**
     * secondaryButton receives the specs title text, container the specs RecyclerView and
     * detailView the see-more text.
     */
    public final MaterialTextView secondaryButton;
    public final RecyclerView container;
    public final MaterialTextView detailView;
    /**
     * primaryButton is the send-quote button and progressIndicator the progress view, by their
     * ids.
     */
    public final MaterialButton primaryButton;
    public final CircularProgressIndicator progressIndicator;

    /**
     * Positional: each argument's place must match the lookup at the same place in bind, since the
     * names give no check on which view is which.
     */
    private ActivityBuyLeadsDetailsBinding(CoordinatorLayout root, Toolbar bottomView, LinearLayout rootLayout, LinearLayout frameRoot, MaterialTextView auxButton, MaterialTextView frameSecondary, MaterialTextView rightView, MaterialTextView inputField, MaterialTextView leftImage, MaterialTextView titleView, MaterialTextView footerView, MaterialTextView overlayView, MaterialTextView secondaryButton, RecyclerView container, MaterialTextView detailView, MaterialButton primaryButton, CircularProgressIndicator progressIndicator) {
        this.root = root;
        this.bottomView = bottomView;
        this.rootLayout = rootLayout;
        this.frameRoot = frameRoot;
        this.auxButton = auxButton;
        this.frameSecondary = frameSecondary;
        this.rightView = rightView;
        this.inputField = inputField;
        this.leftImage = leftImage;
        this.titleView = titleView;
        this.footerView = footerView;
        this.overlayView = overlayView;
        this.secondaryButton = secondaryButton;
        this.container = container;
        this.detailView = detailView;
        this.primaryButton = primaryButton;
        this.progressIndicator = progressIndicator;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Same as calling the three-argument overload with no parent and no attaching.
     */
    public static ActivityBuyLeadsDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching, so a non-null parent can supply layout params for
     * the root, then adds the view with addView when asked; parent must be non-null whenever
     * attachToParent is true. bind runs last, on the same tree either way.
     */
    public static ActivityBuyLeadsDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_buy_leads_details, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The view must be a CoordinatorLayout or the cast throws; a missing id makes its field null.
     */
    public static ActivityBuyLeadsDetailsBinding bind(View view) {
        return new ActivityBuyLeadsDetailsBinding((CoordinatorLayout) view,
                view.findViewById(R.id.buy_lead_details_toolbar),
                view.findViewById(R.id.buy_lead_details_content),
                view.findViewById(R.id.buy_lead_details_frame),
                view.findViewById(R.id.buy_lead_details_text_title),
                view.findViewById(R.id.buy_lead_details_text_location),
                view.findViewById(R.id.buy_lead_details_text_rfq_id),
                view.findViewById(R.id.buy_lead_details_text_price),
                view.findViewById(R.id.buy_lead_details_text_quantity),
                view.findViewById(R.id.buy_lead_details_text_quote_status),
                view.findViewById(R.id.buy_lead_details_text_quote_date),
                view.findViewById(R.id.buy_lead_details_text_delivery_address),
                view.findViewById(R.id.buy_lead_details_specs_title),
                view.findViewById(R.id.buy_lead_details_specs),
                view.findViewById(R.id.buy_lead_details_see_more),
                view.findViewById(R.id.buy_lead_details_btn_send_quote),
                view.findViewById(R.id.buy_lead_details_progress));
    }
}

/*
 * Binds one received quote card to twelve typed fields: the root card plus eleven child views.
 * inflate creates the card unattached, adds it to the parent only when asked, and passes it to
 * bind. bind runs one findViewById per field and feeds the results to the constructor in order.
 * Several adjacent parameters are MaterialTextViews, so two lookups swapped in bind would still
 * compile and silently fill the wrong fields.
 */
package com.sybelix.listing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.sybelix.listing.R;

/**
 * Binding of list_item_received_quote: one received quote with its id, listing, price, delivery time, quantity,
 * date, business, location, status and the image that opens it.
 */
public final class ListItemReceivedQuoteBinding implements ViewBinding {

    private final MaterialCardView root;
    public final MaterialTextView tvQuoteId;
    public final MaterialTextView tvListingName;
    public final MaterialTextView tvQuotedPrice;
    public final MaterialTextView tvDeliveryTime;
    public final MaterialTextView tvQuantity;
    public final MaterialTextView tvCreatedAt;
    public final MaterialTextView tvBusinessName;
    public final MaterialTextView tvLocationDetail;
    public final MaterialTextView tvLocation;
    public final MaterialTextView tvStatus;
    /**
     * findViewById's inferred type is cast at the call in bind, so the view with
     * received_quote_item_iv_quote must be an ImageView or a subclass, or bind throws
     * ClassCastException.
     */
    public final ImageView ivQuote;

    private ListItemReceivedQuoteBinding(MaterialCardView root, MaterialTextView tvQuoteId, MaterialTextView tvListingName, MaterialTextView tvQuotedPrice, MaterialTextView tvDeliveryTime, MaterialTextView tvQuantity, MaterialTextView tvCreatedAt, MaterialTextView tvBusinessName, MaterialTextView tvLocationDetail, MaterialTextView tvLocation, MaterialTextView tvStatus, ImageView ivQuote) {
        this.root = root;
        this.tvQuoteId = tvQuoteId;
        this.tvListingName = tvListingName;
        this.tvQuotedPrice = tvQuotedPrice;
        this.tvDeliveryTime = tvDeliveryTime;
        this.tvQuantity = tvQuantity;
        this.tvCreatedAt = tvCreatedAt;
        this.tvBusinessName = tvBusinessName;
        this.tvLocationDetail = tvLocationDetail;
        this.tvLocation = tvLocation;
        this.tvStatus = tvStatus;
        this.ivQuote = ivQuote;
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }

    public static ListItemReceivedQuoteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The attach step comes after inflation so the method always returns the card's own
        // binding. With attachToParent true and a null parent, addView throws.
        View view = inflater.inflate(R.layout.list_item_received_quote, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListItemReceivedQuoteBinding bind(View view) {
        // Each lookup's result must sit in the same position as the matching constructor
        // parameter. Ids missing from the layout become null fields rather than errors.
        return new ListItemReceivedQuoteBinding((MaterialCardView) view,
                view.findViewById(R.id.received_quote_item_tv_quote_id),
                view.findViewById(R.id.received_quote_item_tv_listing_name),
                view.findViewById(R.id.received_quote_item_tv_quoted_price),
                view.findViewById(R.id.received_quote_item_tv_delivery_time),
                view.findViewById(R.id.received_quote_item_tv_quantity),
                view.findViewById(R.id.received_quote_item_tv_created_at),
                view.findViewById(R.id.received_quote_item_tv_business_name),
                view.findViewById(R.id.received_quote_item_tv_location_detail),
                view.findViewById(R.id.received_quote_item_tv_location),
                view.findViewById(R.id.received_quote_item_tv_status),
                view.findViewById(R.id.received_quote_item_iv_quote));
    }
}

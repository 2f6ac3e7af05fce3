/*
 * Wraps one inflated bulletin board quote card in typed view fields. inflate creates the card from
 * its layout, adds it to the parent only when asked, and then delegates to bind. bind looks up the
 * six text views by id and passes them to the private constructor. bind can also be called
 * directly on a card view that already exists.
 */
package com.sybelix.listing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.sybelix.listing.R;

/**
 * Binding of list_item_quotes_bulletin_board: the bulletin board's quote row: product name, location, expected price, quantity, delivery time and date.
 */
public final class ListItemQuotesBulletinBoardBinding implements ViewBinding {

    private final MaterialCardView root;
    public final MaterialTextView textProductName;
    public final MaterialTextView textLocation;
    public final MaterialTextView textPrice;
    public final MaterialTextView textQuantity;
    public final MaterialTextView textDeliveryTime;
    public final MaterialTextView textDate;

    private ListItemQuotesBulletinBoardBinding(MaterialCardView root, MaterialTextView textProductName, MaterialTextView textLocation, MaterialTextView textPrice, MaterialTextView textQuantity, MaterialTextView textDeliveryTime, MaterialTextView textDate) {
        this.root = root;
        this.textProductName = textProductName;
        this.textLocation = textLocation;
        this.textPrice = textPrice;
        this.textQuantity = textQuantity;
        this.textDeliveryTime = textDeliveryTime;
        this.textDate = textDate;
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }

    public static ListItemQuotesBulletinBoardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView works like inflating straight
        // into the parent, except that the returned view is always the card and not the parent.
        View view = inflater.inflate(R.layout.list_item_quotes_bulletin_board, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or addView throws
            // NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListItemQuotesBulletinBoardBinding bind(View view) {
        // The cast requires the view passed in to be a MaterialCardView. A lookup that finds
        // nothing leaves its field null rather than failing here.
        return new ListItemQuotesBulletinBoardBinding((MaterialCardView) view,
                view.findViewById(R.id.bulletin_quote_item_text_product_name),
                view.findViewById(R.id.bulletin_quote_item_text_location),
                view.findViewById(R.id.bulletin_quote_item_text_price),
                view.findViewById(R.id.bulletin_quote_item_text_quantity),
                view.findViewById(R.id.bulletin_quote_item_text_delivery_time),
                view.findViewById(R.id.bulletin_quote_item_text_date));
    }
}

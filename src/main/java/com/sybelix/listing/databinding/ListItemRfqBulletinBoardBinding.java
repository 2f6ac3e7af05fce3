/*
 * Wraps one bulletin board RFQ card in typed view fields. inflate builds the card from
 * list_item_rfq_bulletin_board without attaching it and adds it to the parent only when
 * attachToParent is true. It then calls bind, which finds the five text views by id and passes
 * them with the card to the private constructor.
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
 * Binding of list_item_rfq_bulletin_board: the bulletin board's RFQ row: product name, location, expected price, quantity and date.
 */
public final class ListItemRfqBulletinBoardBinding implements ViewBinding {

    private final MaterialCardView root;
    public final MaterialTextView textProductName;
    public final MaterialTextView textLocation;
    public final MaterialTextView textPrice;
    public final MaterialTextView textQuantity;
    public final MaterialTextView textDate;

    private ListItemRfqBulletinBoardBinding(MaterialCardView root, MaterialTextView textProductName, MaterialTextView textLocation, MaterialTextView textPrice, MaterialTextView textQuantity, MaterialTextView textDate) {
        this.root = root;
        this.textProductName = textProductName;
        this.textLocation = textLocation;
        this.textPrice = textPrice;
        this.textQuantity = textQuantity;
        this.textDate = textDate;
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }

    public static ListItemRfqBulletinBoardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is still passed so its layout parameters apply to the card. Adding the card
        // afterwards keeps the return value the card itself, whereas inflating with attachToRoot
        // true would return the parent.
        View view = inflater.inflate(R.layout.list_item_rfq_bulletin_board, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListItemRfqBulletinBoardBinding bind(View view) {
        // The view must be a MaterialCardView or the cast throws ClassCastException. An id that is
        // not found leaves its field null.
        return new ListItemRfqBulletinBoardBinding((MaterialCardView) view,
                view.findViewById(R.id.bulletin_rfq_item_text_product_name),
                view.findViewById(R.id.bulletin_rfq_item_text_location),
                view.findViewById(R.id.bulletin_rfq_item_text_price),
                view.findViewById(R.id.bulletin_rfq_item_text_quantity),
                view.findViewById(R.id.bulletin_rfq_item_text_date));
    }
}

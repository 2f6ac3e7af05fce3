/*
 * Binds an already inflated trade row whose root must be a MaterialCardView. bind looks up the
 * row's inner ConstraintLayout and thirteen text views by id, and it builds the binding only when
 * every one is found, so all fifteen views end up as non-null final fields. The first lookup that
 * fails stops the search and throws, naming that id, so a half-filled binding never exists. Field
 * names do not follow the ids, and bind is where each field is paired with its id.
 */
package com.sybelix.trading.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import com.sybelix.trading.R;

/**
 * A view binding for {@code layout/list_item_buyer_seller.xml}: one row of the seller's trades (id, commodity, price, quantity, parties, date, addresses, value and status); the whole row is clickable through rootLayout.
 */
public final class ListItemBuyerSellerBinding implements ViewBinding {
    /**
     * The row's root view, which getRoot also returns.
     */
    @NonNull public final MaterialCardView cardView;
    /**
     * Found as buyer_cl; the binding itself sets no click listener on it.
     */
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final MaterialTextView materialTextView;
    @NonNull public final MaterialTextView materialTextView5;
    @NonNull public final MaterialTextView textView11;
    @NonNull public final MaterialTextView quantityLabel;
    @NonNull public final MaterialTextView verticalLine;
    @NonNull public final MaterialTextView emdLayout;
    @NonNull public final MaterialTextView sellerTitle;
    @NonNull public final MaterialTextView sellerPhone;
    @NonNull public final MaterialTextView statusLabel;
    @NonNull public final MaterialTextView sellerLine;
    @NonNull public final MaterialTextView sellerSubtitle;
    @NonNull public final MaterialTextView totalValue;
    @NonNull public final MaterialTextView sellerAvatar;

    /**
     * Private: only bind calls it, after every lookup has returned a view, so no argument reaches
     * it as null.
     */
    private ListItemBuyerSellerBinding(@NonNull MaterialCardView cardView,
            @NonNull ConstraintLayout rootLayout,
            @NonNull MaterialTextView materialTextView,
            @NonNull MaterialTextView materialTextView5,
            @NonNull MaterialTextView textView11,
            @NonNull MaterialTextView quantityLabel,
            @NonNull MaterialTextView verticalLine,
            @NonNull MaterialTextView emdLayout,
            @NonNull MaterialTextView sellerTitle,
            @NonNull MaterialTextView sellerPhone,
            @NonNull MaterialTextView statusLabel,
            @NonNull MaterialTextView sellerLine,
            @NonNull MaterialTextView sellerSubtitle,
            @NonNull MaterialTextView totalValue,
            @NonNull MaterialTextView sellerAvatar) {
        this.cardView = cardView;
        this.rootLayout = rootLayout;
        this.materialTextView = materialTextView;
        this.materialTextView5 = materialTextView5;
        this.textView11 = textView11;
        this.quantityLabel = quantityLabel;
        this.verticalLine = verticalLine;
        this.emdLayout = emdLayout;
        this.sellerTitle = sellerTitle;
        this.sellerPhone = sellerPhone;
        this.statusLabel = statusLabel;
        this.sellerLine = sellerLine;
        this.sellerSubtitle = sellerSubtitle;
        this.totalValue = totalValue;
        this.sellerAvatar = sellerAvatar;
    }

    /**
     * Returns the card passed in as rootView, not the inner ConstraintLayout held in rootLayout.
     */
    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return cardView;
    }

    /**
     * Takes a view already inflated from the row layout and does not inflate or attach anything.
     * If the root is some other view class, every lookup can still pass, but the final cast fails
     * with ClassCastException.
     */
    @NonNull
    public static ListItemBuyerSellerBinding bind(@NonNull View rootView) {
        // id always holds the resource being looked up at that moment, so when a lookup returns
        // null the throw after the nested checks reports exactly that id. The initial 0 is
        // overwritten before any lookup.
        int id = 0;
        id = R.id.buyer_cl;
        // ViewBindings.findChildViewById searches the children of rootView and their descendants
        // but never rootView itself, and it returns null when rootView is not a ViewGroup, so a
        // bare view fails at this first lookup.
        ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
        if (rootLayout != null) {
            id = R.id.buyer_tv;
            MaterialTextView materialTextView = ViewBindings.findChildViewById(rootView, id);
            if (materialTextView != null) {
                id = R.id.seller_tv2;
                MaterialTextView materialTextView5 = ViewBindings.findChildViewById(rootView, id);
                if (materialTextView5 != null) {
                    id = R.id.id_tv3;
                    MaterialTextView textView11 = ViewBindings.findChildViewById(rootView, id);
                    if (textView11 != null) {
                        id = R.id.label_tv2;
                        MaterialTextView quantityLabel = ViewBindings.findChildViewById(rootView, id);
                        if (quantityLabel != null) {
                            id = R.id.company_tv6;
                            MaterialTextView verticalLine = ViewBindings.findChildViewById(rootView, id);
                            if (verticalLine != null) {
                                id = R.id.quantity_tv3;
                                MaterialTextView emdLayout = ViewBindings.findChildViewById(rootView, id);
                                if (emdLayout != null) {
                                    id = R.id.company_tv2;
                                    MaterialTextView sellerTitle = ViewBindings.findChildViewById(rootView, id);
                                    if (sellerTitle != null) {
                                        id = R.id.company_tv4;
                                        MaterialTextView sellerPhone = ViewBindings.findChildViewById(rootView, id);
                                        if (sellerPhone != null) {
                                            id = R.id.seller_tv4;
                                            MaterialTextView statusLabel = ViewBindings.findChildViewById(rootView, id);
                                            if (statusLabel != null) {
                                                id = R.id.company_tv5;
                                                MaterialTextView sellerLine = ViewBindings.findChildViewById(rootView, id);
                                                if (sellerLine != null) {
                                                    id = R.id.company_tv3;
                                                    MaterialTextView sellerSubtitle = ViewBindings.findChildViewById(rootView, id);
                                                    if (sellerSubtitle != null) {
                                                        id = R.id.total_commodity_price;
                                                        MaterialTextView totalValue = ViewBindings.findChildViewById(rootView, id);
                                                        if (totalValue != null) {
                                                            id = R.id.status;
                                                            MaterialTextView sellerAvatar = ViewBindings.findChildViewById(rootView, id);
                                                            if (sellerAvatar != null) {
                                                                // Reached only when all fourteen child lookups have
                                                                // succeeded. The arguments follow the constructor
                                                                // order, so adding a view means changing the nested
                                                                // check, the constructor and this call at the same
                                                                // position.
                                                                return new ListItemBuyerSellerBinding((MaterialCardView) rootView, rootLayout, materialTextView, materialTextView5, textView11, quantityLabel, verticalLine, emdLayout, sellerTitle, sellerPhone, statusLabel, sellerLine, sellerSubtitle, totalValue, sellerAvatar);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only from a failed lookup. For example, if seller_tv2 is absent, the check on
        // materialTextView5 fails while id still holds R.id.seller_tv2, and the message gives that
        // id's full resource name from getResourceName, in the form package:id/seller_tv2.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}

/*
 * Holds the views of a listing card that the caller supplies ready-made. The constructor does no
 * lookup, cast or null check, and getRoot hands back the card itself.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for a listing card (list_item_view_you_may_like): the card, its content row, and the
 * name, price, seller location, seller name and thumbnail views.
 */
public final class MarketplaceBinding implements ViewBinding {
    public final MaterialCardView cardView;
    public final LinearLayoutCompat contentLayout;
    public final MaterialTextView productName;
    public final MaterialTextView textPrice;
    public final MaterialTextView textSellerLocation;
    public final MaterialTextView textSellerName;
    public final ShapeableImageView thumbnailImg;
    /**
     * Stored as passed, with no range check; getRoot does not depend on it.
     */
    public final int variant;

    public MarketplaceBinding(MaterialCardView cardView, LinearLayoutCompat contentLayout,
            MaterialTextView productName, MaterialTextView textPrice, MaterialTextView textSellerLocation,
            MaterialTextView textSellerName, ShapeableImageView thumbnailImg, int variant) {
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.productName = productName;
        this.textPrice = textPrice;
        this.textSellerLocation = textSellerLocation;
        this.textSellerName = textSellerName;
        this.thumbnailImg = thumbnailImg;
        this.variant = variant;
    }

    @Override
    public View getRoot() {
        // The card is the root, so the row's item view is the card that the caller passed in.
        return cardView;
    }
}

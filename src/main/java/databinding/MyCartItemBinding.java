package databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of list_item_delivery, one cart item: listing id, name, seller, unit price, quantity,
 * delivery time and location. CartItemAdapter looks the views up itself and builds it with this
 * constructor; variant tells which layout filled it.
 */
public final class MyCartItemBinding implements ViewBinding {

    private final MaterialCardView cardView;
    public final LinearLayoutCompat container;
    /** Delivery time. */
    public final MaterialTextView contentView;
    /** Listing id. */
    public final MaterialTextView imageContainer;
    /** Listing name. */
    public final MaterialTextView detailView;
    /** Unit price. */
    public final MaterialTextView priceView;
    /** Listing location. */
    public final MaterialTextView progressView;
    /** Seller. */
    public final MaterialTextView listView;
    /** Required quantity. */
    public final MaterialTextView footerView;
    public final int variant;

    public MyCartItemBinding(MaterialCardView cardView, LinearLayoutCompat container, MaterialTextView deliveryDays,
                             MaterialTextView id, MaterialTextView name, MaterialTextView price,
                             MaterialTextView sellerLocation, MaterialTextView itemQuote,
                             MaterialTextView quotedQuantity, int variant) {
        this.cardView = cardView;
        this.container = container;
        this.contentView = deliveryDays;
        this.imageContainer = id;
        this.detailView = name;
        this.priceView = price;
        this.progressView = sellerLocation;
        this.listView = itemQuote;
        this.footerView = quotedQuantity;
        this.variant = variant;
    }

    public MaterialCardView getCardView() {
        return cardView;
    }

    @Override
    public View getRoot() {
        return cardView;
    }
}

/*
 * Binds one offer card view, inflated elsewhere, to typed fields for its texts and product image.
 * There is no inflate method: a caller inflates buyer_offer_item_layout itself, passes the
 * resulting card to bind, and then fills the nine child views through the fields. getRoot returns
 * the same card held in the public root field.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.sybelix.trading.R;

/** Binding of buyer_offer_item_layout: the card of one sell offer (product, price, seller, quantity). */
public final class BuyerOfferItemLayoutBinding implements ViewBinding {
    public final MaterialCardView root;
    public final MaterialTextView tvOrderPrice;
    public final MaterialTextView tvCompanyName;
    public final MaterialTextView tvAddressSeller;
    public final MaterialTextView tvProduct;
    public final MaterialTextView tvQuantity;
    public final MaterialTextView tvUniqueId;
    public final MaterialTextView tvDate;
    public final MaterialTextView tvAmount;
    public final ImageView ivProduct;

    /**
     * Eight of the parameters are MaterialTextView, so argument order in bind must match this
     * order exactly; a swap compiles but puts text in the wrong view.
     */
    private BuyerOfferItemLayoutBinding(MaterialCardView root, MaterialTextView tvOrderPrice,
            MaterialTextView tvCompanyName, MaterialTextView tvAddressSeller, MaterialTextView tvProduct,
            MaterialTextView tvQuantity, MaterialTextView tvUniqueId, MaterialTextView tvDate,
            MaterialTextView tvAmount, ImageView ivProduct) {
        this.root = root;
        this.tvOrderPrice = tvOrderPrice;
        this.tvCompanyName = tvCompanyName;
        this.tvAddressSeller = tvAddressSeller;
        this.tvProduct = tvProduct;
        this.tvQuantity = tvQuantity;
        this.tvUniqueId = tvUniqueId;
        this.tvDate = tvDate;
        this.tvAmount = tvAmount;
        this.ivProduct = ivProduct;
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }

    /**
     * root must be a MaterialCardView or the cast fails; lookups search only under this card, so
     * the same ids may repeat across many cards in one list.
     */
    public static BuyerOfferItemLayoutBinding bind(View root) {
        return new BuyerOfferItemLayoutBinding((MaterialCardView) root,
                root.findViewById(R.id.tv_order_price), root.findViewById(R.id.tv_company_name),
                root.findViewById(R.id.tv_address_seller), root.findViewById(R.id.tv_product),
                root.findViewById(R.id.tv_quantity), root.findViewById(R.id.tv_unique_id),
                root.findViewById(R.id.tv_date), root.findViewById(R.id.tv_amount),
                root.findViewById(R.id.iv_product));
    }
}

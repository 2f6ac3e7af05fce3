/*
 * Gives typed access to the views inside one trade card, looked up under the card's own root.
 * bind() finds every child view by id and passes them to the private constructor in a fixed order.
 * The screen binding builds it for its included card.
 */
package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.sybelix.trading.R;

/** Binding of item_view_buy_bid: the trade card inside the view buy bid screen (id, type button, status, commodity, prices, company, place, time). */
public final class ViewBuyBidItemBinding implements ViewBinding {
    /**
     * Private; callers reach it through getRoot(), typed as MaterialCardView.
     */
    private final MaterialCardView root;
    public final MaterialTextView idTv;
    public final MaterialButton viewTypeButton;
    public final MaterialTextView statusTv;
    public final MaterialTextView commodityTv;
    public final MaterialTextView quantityTv;
    public final MaterialTextView companyTv;
    public final MaterialTextView locationNameTv;
    public final MaterialTextView quantityDtlTv;
    public final MaterialTextView timeStampTv;
    public final MaterialTextView totalPriceTv;
    public final ShapeableImageView rightArrowIv;

    /**
     * Most parameters share the MaterialTextView type, so swapping two arguments in bind() still
     * compiles but binds the wrong views. The order here must match the order of the lookups in
     * bind().
     */
    private ViewBuyBidItemBinding(MaterialCardView root, MaterialTextView idTv, MaterialButton viewTypeButton,
            MaterialTextView statusTv, MaterialTextView commodityTv, MaterialTextView quantityTv,
            MaterialTextView companyTv, MaterialTextView locationNameTv, MaterialTextView quantityDtlTv,
            MaterialTextView timeStampTv, MaterialTextView totalPriceTv, ShapeableImageView rightArrowIv) {
        this.root = root;
        this.idTv = idTv;
        this.viewTypeButton = viewTypeButton;
        this.statusTv = statusTv;
        this.commodityTv = commodityTv;
        this.quantityTv = quantityTv;
        this.companyTv = companyTv;
        this.locationNameTv = locationNameTv;
        this.quantityDtlTv = quantityDtlTv;
        this.timeStampTv = timeStampTv;
        this.totalPriceTv = totalPriceTv;
        this.rightArrowIv = rightArrowIv;
    }

    /**
     * Returns the card itself, so callers can set click handling or visibility on the whole card.
     */
    @Override
    public MaterialCardView getRoot() {
        return root;
    }

    /**
     * The root is cast to MaterialCardView, which throws ClassCastException for any other view.
     * Each child is searched only under this card, so the same ids elsewhere on the screen are
     * never matched, and an absent id leaves that field null.
     */
    public static ViewBuyBidItemBinding bind(View root) {
        return new ViewBuyBidItemBinding((MaterialCardView) root, root.findViewById(R.id.id_tv),
                root.findViewById(R.id.view_type_button), root.findViewById(R.id.status_tv),
                root.findViewById(R.id.commodity_tv), root.findViewById(R.id.quantity_tv),
                root.findViewById(R.id.company_tv), root.findViewById(R.id.location_name_tv),
                root.findViewById(R.id.quantity_dtl_tv), root.findViewById(R.id.time_stamp_tv),
                root.findViewById(R.id.total_price_tv), root.findViewById(R.id.right_arrow_iv));
    }
}

/*
 * Holds the commodity card of the bid details screen, with nine text views and an icon. inflate
 * creates the card, optionally attaches it and passes it to bind, which looks each child up once
 * so callers fill the card through fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.sybelix.trading.R;

/**
 * Binding of layout_bid_commodity_card: the commodity card of the bid details screen.
 */
public final class LayoutBidCommodityCardBinding implements ViewBinding {

    /**
     * Private and reached only through getRoot, which returns the FrameLayout that bind cast.
     */
    private final FrameLayout root;
    public final TextView commodityNameTv;
    public final TextView brandNameTv;
    public final TextView gradeTv;
    public final TextView originTv;
    public final TextView quantityTv;
    public final TextView dateOfPostingTv;
    public final TextView dateOfExpiryTv;
    public final TextView bidAmountTv;
    public final TextView prdCatNameTv;
    public final ImageView commodityIconIv;

    private LayoutBidCommodityCardBinding(FrameLayout root, TextView commodityNameTv, TextView brandNameTv, TextView gradeTv, TextView originTv, TextView quantityTv, TextView dateOfPostingTv, TextView dateOfExpiryTv, TextView bidAmountTv, TextView prdCatNameTv, ImageView commodityIconIv) {
        this.root = root;
        this.commodityNameTv = commodityNameTv;
        this.brandNameTv = brandNameTv;
        this.gradeTv = gradeTv;
        this.originTv = originTv;
        this.quantityTv = quantityTv;
        this.dateOfPostingTv = dateOfPostingTv;
        this.dateOfExpiryTv = dateOfExpiryTv;
        this.bidAmountTv = bidAmountTv;
        this.prdCatNameTv = prdCatNameTv;
        this.commodityIconIv = commodityIconIv;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Passing parent with attach set to false lets the inflater size the card from parent's layout
     * params. The card is then added by hand only when attachToParent is set, which needs a
     * non-null parent.
     */
    public static LayoutBidCommodityCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_bid_commodity_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Nine consecutive TextView arguments are matched by position alone. Reordering an id here or
     * a parameter in the constructor still compiles but shows, for example, the grade in
     * brandNameTv. Ids missing from the card come back from findViewById as null.
     */
    public static LayoutBidCommodityCardBinding bind(View view) {
        return new LayoutBidCommodityCardBinding((FrameLayout) view,
                view.findViewById(R.id.bid_commodity_card_commodity_name_tv),
                view.findViewById(R.id.bid_commodity_card_brand_name_tv),
                view.findViewById(R.id.bid_commodity_card_grade_tv),
                view.findViewById(R.id.bid_commodity_card_origin_tv),
                view.findViewById(R.id.bid_commodity_card_quantity_tv),
                view.findViewById(R.id.bid_commodity_card_date_of_posting_tv),
                view.findViewById(R.id.bid_commodity_card_date_of_expiry_tv),
                view.findViewById(R.id.bid_commodity_card_bid_amount_tv),
                view.findViewById(R.id.bid_commodity_card_prd_cat_name_tv),
                view.findViewById(R.id.bid_commodity_card_commodity_icon_iv));
    }
}

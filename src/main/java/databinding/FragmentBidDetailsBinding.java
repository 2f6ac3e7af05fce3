/*
 * Gives the bid details screen typed access to its views under a FrameLayout root, with the
 * commodity card reached through its own nested binding. inflate creates the tree with the
 * parent's layout params, adds it to the parent only when asked, and passes it to bind. bind looks
 * up eight views by their bid_details_ ids and builds the nested card binding from one of them.
 * Every field is final and set once by the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.sybelix.trading.R;

/**
 * Binding of fragment_bid_details: the bid details screen: commodity card, addresses, quality parameters, and the cancel and modify buttons.
 */
public final class FragmentBidDetailsBinding implements ViewBinding {

    private final FrameLayout root;
    /**
     * Built by passing the view at bid_details_card_commodity to
     * LayoutBidCommodityCardBinding.bind, so the card's children are reached through this field
     * rather than from the root.
     */
    public final LayoutBidCommodityCardBinding cardCommodity;
    public final TextView billingAddressTv;
    public final TextView deliveryAddressTv;
    public final TextView nearbymarketTv;
    public final RecyclerView qualityParamList;
    public final MaterialButton btnCancelBid;
    public final MaterialButton btnModify;
    public final CircularProgressIndicator progressBar;

    /**
     * Private: instances come only from bind, or from inflate through bind.
     */
    private FragmentBidDetailsBinding(FrameLayout root, LayoutBidCommodityCardBinding cardCommodity, TextView billingAddressTv, TextView deliveryAddressTv, TextView nearbymarketTv, RecyclerView qualityParamList, MaterialButton btnCancelBid, MaterialButton btnModify, CircularProgressIndicator progressBar) {
        this.root = root;
        this.cardCommodity = cardCommodity;
        this.billingAddressTv = billingAddressTv;
        this.deliveryAddressTv = deliveryAddressTv;
        this.nearbymarketTv = nearbymarketTv;
        this.qualityParamList = qualityParamList;
        this.btnCancelBid = btnCancelBid;
        this.btnModify = btnModify;
        this.progressBar = progressBar;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * attachToParent true requires a non-null parent, since addView is then called on it; with
     * false, parent may be null and the root only misses the layout params it would supply.
     */
    public static FragmentBidDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_bid_details, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * view must be a FrameLayout; a missing id leaves its field null, and a view of another class
     * at one of these ids throws ClassCastException.
     */
    public static FragmentBidDetailsBinding bind(View view) {
        return new FragmentBidDetailsBinding((FrameLayout) view,
                LayoutBidCommodityCardBinding.bind(view.findViewById(R.id.bid_details_card_commodity)),
                view.findViewById(R.id.bid_details_billing_address_tv),
                view.findViewById(R.id.bid_details_delivery_address_tv),
                view.findViewById(R.id.bid_details_nearbymarket_tv),
                view.findViewById(R.id.bid_details_quality_param_list),
                view.findViewById(R.id.bid_details_btn_cancel_bid),
                view.findViewById(R.id.bid_details_btn_modify),
                view.findViewById(R.id.bid_details_progress_bar));
    }
}

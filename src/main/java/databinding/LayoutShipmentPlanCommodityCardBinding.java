/*
 * Holds the trade request card of the adding shipment plan screen. inflate creates the card and
 * bind looks up its nine TextViews and one plain View once. The screen then fills id, commodity,
 * price, company, location, quantity, status, date and total through fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.sybelix.trading.R;

/**
 * Binding of layout_shipment_plan_commodity_card: the trade request card on the adding shipment plan screen.
 */
public final class LayoutShipmentPlanCommodityCardBinding implements ViewBinding {

    private final FrameLayout root;
    public final TextView uniqueIdText;
    public final TextView commodityText;
    public final TextView priceText;
    public final TextView fromCompanyText;
    public final TextView locationText;
    public final TextView quantityText;
    public final TextView statusText;
    /**
     * Declared as View, so without a cast only View methods such as setVisibility are reachable.
     */
    public final View extraText;
    public final TextView dateText;
    public final TextView totalText;

    private LayoutShipmentPlanCommodityCardBinding(FrameLayout root, TextView uniqueIdText, TextView commodityText, TextView priceText, TextView fromCompanyText, TextView locationText, TextView quantityText, TextView statusText, View extraText, TextView dateText, TextView totalText) {
        this.root = root;
        this.uniqueIdText = uniqueIdText;
        this.commodityText = commodityText;
        this.priceText = priceText;
        this.fromCompanyText = fromCompanyText;
        this.locationText = locationText;
        this.quantityText = quantityText;
        this.statusText = statusText;
        this.extraText = extraText;
        this.dateText = dateText;
        this.totalText = totalText;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Passing parent with attach set to false lets the inflater build the card's layout params
     * from parent. addView follows only when requested and then needs a non-null parent.
     */
    public static LayoutShipmentPlanCommodityCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_shipment_plan_commodity_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Ids are matched to fields by position. With seven TextView slots in a row before extraText,
     * moving one line silently swaps, for example, price and quantity. Moving a TextView lookup
     * into the extraText slot also runs, because any widget fits a View slot.
     */
    public static LayoutShipmentPlanCommodityCardBinding bind(View view) {
        return new LayoutShipmentPlanCommodityCardBinding((FrameLayout) view,
                view.findViewById(R.id.shipment_plan_card_unique_id_text),
                view.findViewById(R.id.shipment_plan_card_commodity_text),
                view.findViewById(R.id.shipment_plan_card_price_text),
                view.findViewById(R.id.shipment_plan_card_from_company_text),
                view.findViewById(R.id.shipment_plan_card_location_text),
                view.findViewById(R.id.shipment_plan_card_quantity_text),
                view.findViewById(R.id.shipment_plan_card_status_text),
                view.findViewById(R.id.shipment_plan_card_extra_text),
                view.findViewById(R.id.shipment_plan_card_date_text),
                view.findViewById(R.id.shipment_plan_card_total_text));
    }
}

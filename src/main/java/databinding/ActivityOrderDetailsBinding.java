/*
 * Builds the order details screen's binding in bind, which finds each view by an id ending in
 * _order_details and passes the root and twenty-two found views to the constructor in one call.
 * inflate only inflates the layout with no parent and hands the result to bind. Because bind takes
 * any View, it works on a view inflated elsewhere as long as its root is a CoordinatorLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.sybelix.listing.R;

/**
 * Binding of activity_order_details: the purchase order's header, billing and delivery addresses,
 * the ordered item with its amounts, the delivery-acceptance button and the progress indicator.
 */
public final class ActivityOrderDetailsBinding implements ViewBinding {

    /**
     * Private and reached through getRoot; every other field is public.
     */
    private final CoordinatorLayout root;
    public final Toolbar toolbar;
    public final CircularProgressIndicator progressBar;
    public final MaterialButton btnDeliveryAcceptance;
    public final TextView textOrderId;
    public final TextView textOrderCompanyName;
    public final TextView textOrderCompanyAddress;
    /**
     * textItemTotalAmount, tvOrderTotalAmount and textTotalOrderAmount are three separate views
     * with their own ids, so writing a total means picking the field whose id matches the intended
     * place.
     */
    public final TextView textItemTotalAmount;
    public final TextView tvOrderTotalAmount;
    public final TextView tvOrderDate;
    public final TextView tvStatus;
    public final TextView textBillingUserAddress;
    public final TextView textItemName;
    public final TextView textWarehouseAddress;
    public final TextView textUnitPrice;
    public final TextView textQuantity;
    public final TextView tvOrderDetailDeliveryTime;
    public final TextView textTotalOrderAmount;
    public final TextView textTax;
    public final TextView textServiceFee;
    public final TextView textTotalOrderGSTAmount;
    public final TextView textTotalOrderSubtotal;
    public final TextView orderDetailDeliveryAddress;

    /**
     * Assigns each parameter to the field of the same name; nineteen parameters are TextViews, so
     * only each argument's position in bind decides which view lands in which field.
     */
    private ActivityOrderDetailsBinding(CoordinatorLayout root, Toolbar toolbar, CircularProgressIndicator progressBar,
                                        MaterialButton btnDeliveryAcceptance, TextView textOrderId, TextView textOrderCompanyName, TextView textOrderCompanyAddress, TextView textItemTotalAmount, TextView tvOrderTotalAmount, TextView tvOrderDate, TextView tvStatus, TextView textBillingUserAddress, TextView textItemName, TextView textWarehouseAddress, TextView textUnitPrice, TextView textQuantity, TextView tvOrderDetailDeliveryTime, TextView textTotalOrderAmount, TextView textTax, TextView textServiceFee, TextView textTotalOrderGSTAmount, TextView textTotalOrderSubtotal, TextView orderDetailDeliveryAddress) {
        this.root = root;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.btnDeliveryAcceptance = btnDeliveryAcceptance;
        this.textOrderId = textOrderId;
        this.textOrderCompanyName = textOrderCompanyName;
        this.textOrderCompanyAddress = textOrderCompanyAddress;
        this.textItemTotalAmount = textItemTotalAmount;
        this.tvOrderTotalAmount = tvOrderTotalAmount;
        this.tvOrderDate = tvOrderDate;
        this.tvStatus = tvStatus;
        this.textBillingUserAddress = textBillingUserAddress;
        this.textItemName = textItemName;
        this.textWarehouseAddress = textWarehouseAddress;
        this.textUnitPrice = textUnitPrice;
        this.textQuantity = textQuantity;
        this.tvOrderDetailDeliveryTime = tvOrderDetailDeliveryTime;
        this.textTotalOrderAmount = textTotalOrderAmount;
        this.textTax = textTax;
        this.textServiceFee = textServiceFee;
        this.textTotalOrderGSTAmount = textTotalOrderGSTAmount;
        this.textTotalOrderSubtotal = textTotalOrderSubtotal;
        this.orderDetailDeliveryAddress = orderDetailDeliveryAddress;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static ActivityOrderDetailsBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root's XML layout parameters are not applied.
        return bind(inflater.inflate(R.layout.activity_order_details, null, false));
    }

    public static ActivityOrderDetailsBinding bind(View root) {
        // Argument order must match the constructor exactly: swapping the text_tax and
        // text_service_fee lookups still compiles but puts the tax view into textServiceFee. Field
        // names and ids differ in places, e.g. toolbar comes from toolbar_order_details and
        // progressBar from progress_order_details. A missing id gives null for that field.
        return new ActivityOrderDetailsBinding((CoordinatorLayout) root, root.findViewById(R.id.toolbar_order_details),
                root.findViewById(R.id.progress_order_details), root.findViewById(R.id.btn_delivery_acceptance_order_details),
                root.findViewById(R.id.text_order_id_order_details),
                root.findViewById(R.id.text_order_company_name_order_details),
                root.findViewById(R.id.text_order_company_address_order_details),
                root.findViewById(R.id.text_item_total_amount_order_details),
                root.findViewById(R.id.tv_order_total_amount_order_details),
                root.findViewById(R.id.tv_order_date_order_details),
                root.findViewById(R.id.tv_status_order_details),
                root.findViewById(R.id.text_billing_user_address_order_details),
                root.findViewById(R.id.text_item_name_order_details),
                root.findViewById(R.id.text_warehouse_address_order_details),
                root.findViewById(R.id.text_unit_price_order_details),
                root.findViewById(R.id.text_quantity_order_details),
                root.findViewById(R.id.tv_order_detail_delivery_time_order_details),
                root.findViewById(R.id.text_total_order_amount_order_details),
                root.findViewById(R.id.text_tax_order_details),
                root.findViewById(R.id.text_service_fee_order_details),
                root.findViewById(R.id.text_total_order_g_s_t_amount_order_details),
                root.findViewById(R.id.text_total_order_subtotal_order_details),
                root.findViewById(R.id.order_detail_delivery_address_order_details));
    }
}

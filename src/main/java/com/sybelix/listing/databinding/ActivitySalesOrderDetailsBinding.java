/*
 * Holds the views of the sales order details screen, which the caller has already located and
 * passes in, so no inflation or id lookup happens here. Each constructor argument is copied into
 * one public final field, but most field names differ from the argument they receive, so the
 * assignments in the constructor are the only reliable map of which view a field holds. getRoot
 * exposes the CoordinatorLayout as a plain View.
 */
package com.sybelix.listing.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of activity_sales_order_details. The constructor takes the views in the order of their
 * ids (acceptanceMessageContainer ... unit); the fields carry the names SalesOrderDetailsActivity
 * reads: buttonEmd is btnMakeEMDPayment, btnMore is btnRequestAcceptance, sectionLayout the
 * acceptance message, coverImage the toolbar.
 */
public final class ActivitySalesOrderDetailsBinding implements ViewBinding {

    private final CoordinatorLayout rootView;
    public final LinearLayout sectionLayout;
    public final MaterialButton buttonEmd;
    public final MaterialButton btnMore;
    public final MaterialTextView titleText;
    public final CircularProgressIndicator progressIndicator;
    public final MaterialTextView countText;
    public final MaterialTextView subtitleText;
    public final MaterialTextView errorText;
    public final MaterialTextView nameText;
    public final MaterialTextView deliveryAddressText;
    public final MaterialTextView statusText;
    public final MaterialTextView footerText;
    public final MaterialTextView nameInputLayout;
    public final MaterialTextView locationInputLayout;
    public final MaterialTextView quantityInputLayout;
    public final MaterialTextView imageText;
    public final MaterialTextView avatarImage;
    public final Toolbar coverImage;
    public final MaterialTextView orderDate;
    public final MaterialTextView priceInput;
    public final MaterialTextView orderId;
    public final MaterialTextView descriptionText;
    public final MaterialTextView locationText;
    public final LinearLayoutCompat unit;

    /**
     * Arguments are positional and most share the MaterialTextView type, so passing two in the
     * wrong order compiles and silently shows data in the wrong view. Nothing here checks for
     * null.
     */
    public ActivitySalesOrderDetailsBinding(CoordinatorLayout rootView, LinearLayout acceptanceMessageContainer,
            MaterialButton btnMakeEMDPayment, MaterialButton btnRequestAcceptance,
            MaterialTextView orderDetailDeliveryAddress, CircularProgressIndicator progressBar,
            MaterialTextView textBillingUserAddress, MaterialTextView textBillingUserName,
            MaterialTextView textItemName, MaterialTextView textItemTotalAmount,
            MaterialTextView textOrderCompanyAddress, MaterialTextView textOrderCompanyName,
            MaterialTextView textQuantity, MaterialTextView textTotalOrderAmount,
            MaterialTextView textTotalOrderGSTAmount, MaterialTextView textTotalOrderSubtotal,
            MaterialTextView textUnitPrice, MaterialTextView textWarehouseAddress, Toolbar toolbar,
            MaterialTextView tvOrderDate, MaterialTextView tvOrderDetailDeliveryTime, MaterialTextView tvOrderId,
            MaterialTextView tvOrderTotalAmount, MaterialTextView tvStatus, LinearLayoutCompat unit) {
        this.rootView = rootView;
        this.sectionLayout = acceptanceMessageContainer;
        this.buttonEmd = btnMakeEMDPayment;
        this.btnMore = btnRequestAcceptance;
        // From here the field names stop following the parameters. titleText gets the delivery
        // address view, countText the billing address, subtitleText the billing name, errorText
        // the item name and nameText the item total amount.
        this.titleText = orderDetailDeliveryAddress;
        this.progressIndicator = progressBar;
        this.countText = textBillingUserAddress;
        this.subtitleText = textBillingUserName;
        this.errorText = textItemName;
        this.nameText = textItemTotalAmount;
        // deliveryAddressText holds the company address and statusText the company name.
        // footerText holds the quantity, and nameInputLayout, locationInputLayout and
        // quantityInputLayout hold the order total, GST and subtotal texts; they are text views,
        // not input layouts.
        this.deliveryAddressText = textOrderCompanyAddress;
        this.statusText = textOrderCompanyName;
        this.footerText = textQuantity;
        this.nameInputLayout = textTotalOrderAmount;
        this.locationInputLayout = textTotalOrderGSTAmount;
        this.quantityInputLayout = textTotalOrderSubtotal;
        // imageText holds the unit price and avatarImage the warehouse address; both are
        // MaterialTextViews despite their names.
        this.imageText = textUnitPrice;
        this.avatarImage = textWarehouseAddress;
        this.coverImage = toolbar;
        this.orderDate = tvOrderDate;
        // priceInput holds the delivery time, descriptionText the order total amount and
        // locationText the status.
        this.priceInput = tvOrderDetailDeliveryTime;
        this.orderId = tvOrderId;
        this.descriptionText = tvOrderTotalAmount;
        this.locationText = tvStatus;
        this.unit = unit;
    }

    @Override
    public View getRoot() {
        // Typed as View, unlike the getRoot of the other bindings here, so a caller needing
        // CoordinatorLayout methods must cast.
        return rootView;
    }
}

/*
 * Wraps an inflated shipment row card. bind hands the view to the constructor, which casts it and
 * looks up sixteen child views in one pass. These cover the shipment texts, the reject message and
 * two matching groups for the e-way bill and the invoice. Each group has a card, an image, a
 * description, a remove icon and a tick.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import com.sybelix.trading.R;

/**
 * Binding of list_item_shipment_details: one shipment of a seller's trade with its e-way bill and
 * invoice cards (picture, upload text, remove icon, verified tick) and the rejection message.
 */
public final class ListItemShipmentDetailsBinding implements ViewBinding {
    @NonNull private final MaterialCardView rootView;
    @NonNull public final MaterialTextView shipmentNumberListTv;
    @NonNull public final MaterialTextView deliveryExpectedTv2;
    @NonNull public final MaterialTextView quantityDtlTv;
    @NonNull public final MaterialTextView shipmentStatusFalseTv;
    @NonNull public final LinearLayout shipmentViewLayout;
    @NonNull public final MaterialTextView rejectCard;
    @NonNull public final MaterialCardView materialCardviewEbill;
    @NonNull public final ShapeableImageView ewayBillImage;
    @NonNull public final MaterialTextView uploadEwayDescription;
    @NonNull public final ImageView ivRemoveEwayBill;
    @NonNull public final ImageView ewayBillTick;
    @NonNull public final MaterialCardView materialCardviewInvoice;
    @NonNull public final ShapeableImageView invoiceImage;
    @NonNull public final MaterialTextView uploadInvoiceDescription;
    @NonNull public final ImageView ivRemoveInvoice;
    @NonNull public final ImageView invoiceTick;

    /**
     * The lookups sit in the constructor rather than in bind, so each field is typed by its
     * declaration. A view of another widget type throws ClassCastException while the binding is
     * being built.
     */
    private ListItemShipmentDetailsBinding(@NonNull View root) {
        // The root must be the MaterialCardView itself. A child or a root of another type fails
        // this cast before any lookup runs.
        this.rootView = (MaterialCardView) root;
        this.shipmentNumberListTv = root.findViewById(R.id.shipmentNumberListTv);
        this.deliveryExpectedTv2 = root.findViewById(R.id.deliveryExpectedTv2);
        this.quantityDtlTv = root.findViewById(R.id.quantityDtlTv);
        this.shipmentStatusFalseTv = root.findViewById(R.id.shipmentStatusFalseTv);
        this.shipmentViewLayout = root.findViewById(R.id.shipmentViewLayout);
        this.rejectCard = root.findViewById(R.id.rejectCard);
        // The e-way bill group here and the invoice group below use the same five-field order:
        // card, image, description, remove icon, tick.
        this.materialCardviewEbill = root.findViewById(R.id.materialCardviewEbill);
        this.ewayBillImage = root.findViewById(R.id.ewayBillImage);
        this.uploadEwayDescription = root.findViewById(R.id.uploadEwayDescription);
        this.ivRemoveEwayBill = root.findViewById(R.id.ivRemoveEwayBill);
        this.ewayBillTick = root.findViewById(R.id.ewayBillTick);
        this.materialCardviewInvoice = root.findViewById(R.id.materialCardviewInvoice);
        this.invoiceImage = root.findViewById(R.id.invoiceImage);
        this.uploadInvoiceDescription = root.findViewById(R.id.uploadInvoiceDescription);
        this.ivRemoveInvoice = root.findViewById(R.id.ivRemoveInvoice);
        this.invoiceTick = root.findViewById(R.id.invoiceTick);
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * The only way to build this binding, since the constructor is private. It takes a view that
     * is already inflated.
     */
    @NonNull
    public static ListItemShipmentDetailsBinding bind(@NonNull View root) {
        return new ListItemShipmentDetailsBinding(root);
    }
}

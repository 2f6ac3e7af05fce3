/*
 * Gives the sent-RFQ details screen typed references to its views. Both inflate overloads end in
 * bind, which searches the inflated tree by id and passes the views in a fixed order to the
 * private constructor, which stores them in public final fields. Callers that inflate the layout
 * themselves can call bind directly. getRoot hands back the CoordinatorLayout the layout starts
 * with.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.sybelix.listing.R;

/**
 * Binding of activity_rfq_sent_details: the sent RFQ, the listing it was sent for, the seller and the two specification lists with their see-more toggles.
 */
public final class ActivityRfqSentDetailsBinding implements ViewBinding {

    /**
     * bind casts the view it is given to this type, so it accepts only a CoordinatorLayout or a
     * subclass and throws ClassCastException for anything else.
     */
    private final CoordinatorLayout root;
    public final Toolbar toolbar;
    public final CircularProgressIndicator progressIndicator;
    public final MaterialTextView listingPriceText;
    public final MaterialTextView minimumOrderText;
    public final MaterialTextView productNameText;
    public final MaterialTextView locationText;
    public final MaterialTextView productDescriptionText;
    public final MaterialTextView rfqIdText;
    public final MaterialTextView expectedPriceText;
    public final MaterialTextView requiredQuantityText;
    public final MaterialTextView textRfqDate;
    public final MaterialTextView textRfqType;
    public final MaterialTextView deliveryAddressText;
    public final ShapeableImageView sellerImage;
    public final MaterialButton gstButton;
    public final MaterialTextView sellerCompanyText;
    public final MaterialTextView sellerLocationText;
    public final MaterialTextView titleSpecificationText;
    public final RecyclerView recyclerViewSpecifications;
    public final MaterialTextView seeMoreSpecificationText;
    public final RecyclerView recyclerViewRfq;
    public final MaterialTextView seeMoreRfqText;

    /**
     * The parameter order is the contract with bind. Sixteen of the views are MaterialTextView, so
     * swapping two of them compiles and silently puts, for example, the expected price in the
     * listing price field.
     */
    private ActivityRfqSentDetailsBinding(CoordinatorLayout root, Toolbar toolbar, CircularProgressIndicator progressIndicator, MaterialTextView listingPriceText, MaterialTextView minimumOrderText, MaterialTextView productNameText, MaterialTextView locationText, MaterialTextView productDescriptionText, MaterialTextView rfqIdText, MaterialTextView expectedPriceText, MaterialTextView requiredQuantityText, MaterialTextView textRfqDate, MaterialTextView textRfqType, MaterialTextView deliveryAddressText, ShapeableImageView sellerImage, MaterialButton gstButton, MaterialTextView sellerCompanyText, MaterialTextView sellerLocationText, MaterialTextView titleSpecificationText, RecyclerView recyclerViewSpecifications, MaterialTextView seeMoreSpecificationText, RecyclerView recyclerViewRfq, MaterialTextView seeMoreRfqText) {
        this.root = root;
        this.toolbar = toolbar;
        this.progressIndicator = progressIndicator;
        this.listingPriceText = listingPriceText;
        this.minimumOrderText = minimumOrderText;
        this.productNameText = productNameText;
        this.locationText = locationText;
        this.productDescriptionText = productDescriptionText;
        this.rfqIdText = rfqIdText;
        this.expectedPriceText = expectedPriceText;
        this.requiredQuantityText = requiredQuantityText;
        this.textRfqDate = textRfqDate;
        this.textRfqType = textRfqType;
        this.deliveryAddressText = deliveryAddressText;
        this.sellerImage = sellerImage;
        this.gstButton = gstButton;
        this.sellerCompanyText = sellerCompanyText;
        this.sellerLocationText = sellerLocationText;
        this.titleSpecificationText = titleSpecificationText;
        this.recyclerViewSpecifications = recyclerViewSpecifications;
        this.seeMoreSpecificationText = seeMoreSpecificationText;
        this.recyclerViewRfq = recyclerViewRfq;
        this.seeMoreRfqText = seeMoreRfqText;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static ActivityRfqSentDetailsBinding inflate(LayoutInflater inflater) {
        // Shortcut with no parent: no layout params are derived from a parent, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    public static ActivityRfqSentDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attachToParent is true. A non-null parent is
        // still used to build the root's layout params, and attaching is done by hand below so the
        // returned view is the inflated root rather than the parent.
        View view = inflater.inflate(R.layout.activity_rfq_sent_details, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this line throws
            // NullPointerException.
            parent.addView(view);
        }
        // The binding is built after the optional attach, so views are found the same way in both
        // cases.
        return bind(view);
    }

    public static ActivityRfqSentDetailsBinding bind(View view) {
        // Each lookup searches the whole subtree under view. An id absent from the layout yields a
        // null field without any error, unlike a binding that checks each view.
        return new ActivityRfqSentDetailsBinding((CoordinatorLayout) view,
                view.findViewById(R.id.rfq_sent_toolbar),
                view.findViewById(R.id.rfq_sent_progress_indicator),
                view.findViewById(R.id.rfq_sent_listing_price_text),
                view.findViewById(R.id.rfq_sent_minimum_order_text),
                view.findViewById(R.id.rfq_sent_product_name_text),
                view.findViewById(R.id.rfq_sent_location_text),
                view.findViewById(R.id.rfq_sent_product_description_text),
                view.findViewById(R.id.rfq_sent_rfq_id_text),
                view.findViewById(R.id.rfq_sent_expected_price_text),
                view.findViewById(R.id.rfq_sent_required_quantity_text),
                view.findViewById(R.id.rfq_sent_text_rfq_date),
                view.findViewById(R.id.rfq_sent_text_rfq_type),
                view.findViewById(R.id.rfq_sent_delivery_address_text),
                view.findViewById(R.id.rfq_sent_seller_image),
                view.findViewById(R.id.rfq_sent_gst_button),
                view.findViewById(R.id.rfq_sent_seller_company_text),
                view.findViewById(R.id.rfq_sent_seller_location_text),
                view.findViewById(R.id.rfq_sent_title_specification_text),
                view.findViewById(R.id.rfq_sent_recycler_view_specifications),
                view.findViewById(R.id.rfq_sent_see_more_specification_text),
                view.findViewById(R.id.rfq_sent_recycler_view_rfq),
                view.findViewById(R.id.rfq_sent_see_more_rfq_text));
    }
}

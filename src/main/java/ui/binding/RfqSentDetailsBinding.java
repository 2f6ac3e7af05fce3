/*
 * Holds typed references to the child views of one screen so callers can reach them without
 * looking them up again. Three constructors fill the same final fields from three different sets
 * of widget classes, and each records which of them ran in variant. inflate builds only the
 * variant 1 shape: it inflates the activity_rfq_sent_deatils layout, checks that each required
 * child exists, and then calls the matching constructor. getRoot and getCoordinatorRoot read
 * variant to decide how to cast the shared rootView, so code that reads the View-typed fields must
 * also know the variant before casting them.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import com.project.sybelix.R;

/**
 * Implements ViewBinding, whose only required method is getRoot.
 */
public final class RfqSentDetailsBinding implements ViewBinding {
    // Which layout this binding holds: 0 and 1 have a CoordinatorLayout root, 2 a MaterialCardView root
    public final int variant;
    /**
     * Typed ViewGroup because variants 0 and 1 pass a CoordinatorLayout and variant 2 passes a
     * MaterialCardView; getRoot and getCoordinatorRoot cast it back to the concrete class.
     */
    public final ViewGroup rootView;
    /**
     * This and the other View-typed fields use View because each constructor passes a different
     * class for them: gstButton is a MaterialButton in variants 0 and 1 but a ShapeableImageView
     * in variant 2, so check variant before casting.
     */
    public final View gstButton;
    /**
     * This field and the other MaterialTextView fields receive a MaterialTextView from all three
     * constructors, so they can be used without a cast in any variant.
     */
    public final MaterialTextView deliveryAddressText;
    /**
     * Receives a CircularProgressIndicator in variants 0 and 1 and a ConstraintLayout in variant
     * 2.
     */
    public final View progressIndicator;
    public final MaterialTextView expectedPriceText;
    public final MaterialTextView listingPriceText;
    public final MaterialTextView locationText;
    public final MaterialTextView minimumOrderText;
    public final MaterialTextView productDescriptionText;
    public final MaterialTextView productNameText;
    public final MaterialTextView requiredQuantityText;
    public final MaterialTextView rfqIdText;
    public final View sellerCompanyText;
    public final View sellerLocationText;
    public final View textRfqDate;
    public final View textRfqType;
    public final View titleSpecificationText;
    public final View seeMoreText;
    /**
     * Typed ViewGroup since it holds a Toolbar in variants 0 and 1 and a LinearLayout in variant
     * 2, both of which are view groups.
     */
    public final ViewGroup toolbar;
    public final View seeMoreRfqText;
    /**
     * Holds a RecyclerView only in variant 1; variant 0 passes a MaterialTextView and variant 2 a
     * MaterialCardView, so a call such as setAdapter needs a cast that is only valid when variant
     * is 1. recyclerViewSpecifications follows the same pattern.
     */
    public final View recyclerViewRfq;
    public final View recyclerViewSpecifications;
    /**
     * Receives a MaterialTextView in variant 0, a ShapeableImageView in variant 1 and a
     * MaterialCardView in variant 2.
     */
    public final View sellerImage;

    /**
     * A LinearLayoutCompat in variants 0 and 1 and a LinearLayout in variant 2, so only ViewGroup
     * is common to all three.
     */
    public final ViewGroup businessContainer;

    /**
     * Builds variant 0, in which the list and image fields hold text views. Constructors 0 and 1
     * both start with a CoordinatorLayout and a MaterialButton, so the third argument decides
     * which overload runs: a MaterialTextView selects this one, and a LinearLayoutCompat selects
     * variant 1.
     */
    public RfqSentDetailsBinding(CoordinatorLayout rootView,
                                 MaterialButton gstButton,
                                 MaterialTextView deliveryAddressText,
                                 CircularProgressIndicator progressIndicator,
                                 MaterialTextView expectedPriceText,
                                 MaterialTextView listingPriceText,
                                 MaterialTextView locationText,
                                 MaterialTextView minimumOrderText,
                                 MaterialTextView productDescriptionText,
                                 MaterialTextView productNameText,
                                 MaterialTextView requiredQuantityText,
                                 MaterialTextView rfqIdText,
                                 MaterialTextView sellerCompanyText,
                                 MaterialTextView sellerLocationText,
                                 MaterialTextView textRfqDate,
                                 MaterialTextView textRfqType,
                                 MaterialTextView titleSpecificationText,
                                 MaterialTextView seeMoreText,
                                 Toolbar toolbar,
                                 MaterialTextView seeMoreRfqText,
                                 MaterialTextView recyclerViewRfq,
                                 MaterialTextView recyclerViewSpecifications,
                                 MaterialTextView sellerImage,
                                 LinearLayoutCompat businessContainer) {
        this.variant = 0;
        this.rootView = rootView;
        this.gstButton = gstButton;
        this.deliveryAddressText = deliveryAddressText;
        this.progressIndicator = progressIndicator;
        this.expectedPriceText = expectedPriceText;
        this.listingPriceText = listingPriceText;
        this.locationText = locationText;
        this.minimumOrderText = minimumOrderText;
        this.productDescriptionText = productDescriptionText;
        this.productNameText = productNameText;
        this.requiredQuantityText = requiredQuantityText;
        this.rfqIdText = rfqIdText;
        this.sellerCompanyText = sellerCompanyText;
        this.sellerLocationText = sellerLocationText;
        this.textRfqDate = textRfqDate;
        this.textRfqType = textRfqType;
        this.titleSpecificationText = titleSpecificationText;
        this.seeMoreText = seeMoreText;
        this.toolbar = toolbar;
        this.seeMoreRfqText = seeMoreRfqText;
        this.recyclerViewRfq = recyclerViewRfq;
        this.recyclerViewSpecifications = recyclerViewSpecifications;
        this.sellerImage = sellerImage;
        this.businessContainer = businessContainer;
    }

    /**
     * Builds variant 1, the only shape inflate produces. Its parameters follow the order in which
     * inflate looks the views up, and it is the only constructor that stores RecyclerView
     * instances and a ShapeableImageView for sellerImage.
     */
    public RfqSentDetailsBinding(CoordinatorLayout rootView,
                                 MaterialButton gstButton,
                                 LinearLayoutCompat businessContainer,
                                 MaterialTextView deliveryAddressText,
                                 MaterialTextView expectedPriceText,
                                 MaterialTextView listingPriceText,
                                 MaterialTextView locationText,
                                 MaterialTextView minimumOrderText,
                                 MaterialTextView productDescriptionText,
                                 MaterialTextView productNameText,
                                 CircularProgressIndicator progressIndicator,
                                 RecyclerView recyclerViewRfq,
                                 RecyclerView recyclerViewSpecifications,
                                 MaterialTextView requiredQuantityText,
                                 MaterialTextView rfqIdText,
                                 MaterialTextView sellerCompanyText,
                                 ShapeableImageView sellerImage,
                                 MaterialTextView sellerLocationText,
                                 MaterialTextView textRfqDate,
                                 MaterialTextView textRfqType,
                                 MaterialTextView titleSpecificationText,
                                 Toolbar toolbar,
                                 MaterialTextView seeMoreText,
                                 MaterialTextView seeMoreRfqText) {
        this.variant = 1;
        this.rootView = rootView;
        this.gstButton = gstButton;
        this.businessContainer = businessContainer;
        this.deliveryAddressText = deliveryAddressText;
        this.expectedPriceText = expectedPriceText;
        this.listingPriceText = listingPriceText;
        this.locationText = locationText;
        this.minimumOrderText = minimumOrderText;
        this.productDescriptionText = productDescriptionText;
        this.productNameText = productNameText;
        this.progressIndicator = progressIndicator;
        this.recyclerViewRfq = recyclerViewRfq;
        this.recyclerViewSpecifications = recyclerViewSpecifications;
        this.requiredQuantityText = requiredQuantityText;
        this.rfqIdText = rfqIdText;
        this.sellerCompanyText = sellerCompanyText;
        this.sellerImage = sellerImage;
        this.sellerLocationText = sellerLocationText;
        this.textRfqDate = textRfqDate;
        this.textRfqType = textRfqType;
        this.titleSpecificationText = titleSpecificationText;
        this.toolbar = toolbar;
        this.seeMoreText = seeMoreText;
        this.seeMoreRfqText = seeMoreRfqText;
    }

    /**
     * Builds variant 2 around a MaterialCardView root. Eight of the fields receive
     * ShapeableImageView instances, including several whose names suggest text, and three receive
     * MaterialCardView instances. Because the root class differs, getRoot reaches its default
     * branch for this variant.
     */
    public RfqSentDetailsBinding(MaterialCardView rootView,
                                 MaterialTextView deliveryAddressText,
                                 MaterialTextView expectedPriceText,
                                 ShapeableImageView gstButton,
                                 ShapeableImageView sellerCompanyText,
                                 ShapeableImageView sellerLocationText,
                                 ShapeableImageView textRfqDate,
                                 ShapeableImageView textRfqType,
                                 ShapeableImageView titleSpecificationText,
                                 ShapeableImageView seeMoreText,
                                 ShapeableImageView seeMoreRfqText,
                                 MaterialCardView recyclerViewRfq,
                                 MaterialCardView recyclerViewSpecifications,
                                 MaterialCardView sellerImage,
                                 MaterialTextView listingPriceText,
                                 MaterialTextView locationText,
                                 MaterialTextView minimumOrderText,
                                 MaterialTextView productDescriptionText,
                                 MaterialTextView productNameText,
                                 ConstraintLayout progressIndicator,
                                 MaterialTextView requiredQuantityText,
                                 MaterialTextView rfqIdText,
                                 LinearLayout toolbar,
                                 LinearLayout businessContainer) {
        this.variant = 2;
        this.rootView = rootView;
        this.deliveryAddressText = deliveryAddressText;
        this.expectedPriceText = expectedPriceText;
        this.gstButton = gstButton;
        this.sellerCompanyText = sellerCompanyText;
        this.sellerLocationText = sellerLocationText;
        this.textRfqDate = textRfqDate;
        this.textRfqType = textRfqType;
        this.titleSpecificationText = titleSpecificationText;
        this.seeMoreText = seeMoreText;
        this.seeMoreRfqText = seeMoreRfqText;
        this.recyclerViewRfq = recyclerViewRfq;
        this.recyclerViewSpecifications = recyclerViewSpecifications;
        this.sellerImage = sellerImage;
        this.listingPriceText = listingPriceText;
        this.locationText = locationText;
        this.minimumOrderText = minimumOrderText;
        this.productDescriptionText = productDescriptionText;
        this.productNameText = productNameText;
        this.progressIndicator = progressIndicator;
        this.requiredQuantityText = requiredQuantityText;
        this.rfqIdText = rfqIdText;
        this.toolbar = toolbar;
        this.businessContainer = businessContainer;
    }

    /**
     * Both switch arms perform the same cast, so the result does not depend on variant. The cast
     * holds for variants 0 and 1, whose constructors require a CoordinatorLayout root.
     */
    public final CoordinatorLayout getCoordinatorRoot() {
        switch (variant) {
            case 0:
                return (CoordinatorLayout) rootView;
            default:
                return (CoordinatorLayout) rootView;
        }
    }

    @Override
    @NonNull
    public View getRoot() {
        // Variants 0 and 1 go through getCoordinatorRoot, and any other value, which the
        // constructors limit to 2, casts to MaterialCardView. Each branch returns the same
        // rootView object; only the static type of the cast differs.
        switch (variant) {
            case 0:
                return getCoordinatorRoot();
            case 1:
                return getCoordinatorRoot();
            default:
                return (MaterialCardView) rootView;
        }
    }

    /**
     * Inflates the layout, looks up each required child by id in a fixed order, and returns a
     * variant 1 binding. The first id with no matching child stops the lookups and throws a
     * NullPointerException that names that id.
     */
    @NonNull
    public static RfqSentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the inflated root detached, and the attachToRoot flag has no effect
        // in that case. The caller has to add getRoot() to a window or parent itself.
        View rootView = inflater.inflate(R.layout.activity_rfq_sent_deatils, null, false);

        // Declared outside the labeled block and assigned before each lookup. After a break it
        // therefore still holds the id that failed, which lets the code after the block name the
        // missing view.
        int id;
        // Each failed lookup leaves this block through break missingId and skips all later lookups
        // and the constructor. A fully successful run returns from inside the block, so the throw
        // below is reached only after a break.
        missingId:
        {
            id = R.id.btn_gst;
            // findChildViewById returns null when no view under rootView has this id. The result
            // is assigned straight to the declared class, so a view of another class with the same
            // id fails with ClassCastException rather than null.
            MaterialButton gstButton = ViewBindings.findChildViewById(rootView, id);
            if (gstButton == null) {
                break missingId;
            }

            id = R.id.businessContainer;
            LinearLayoutCompat businessContainer = ViewBindings.findChildViewById(rootView, id);
            if (businessContainer == null) {
                break missingId;
            }

            id = R.id.delivery_address_tv;
            MaterialTextView deliveryAddressText = ViewBindings.findChildViewById(rootView, id);
            if (deliveryAddressText == null) {
                break missingId;
            }

            id = R.id.expected_price_tv;
            MaterialTextView expectedPriceText = ViewBindings.findChildViewById(rootView, id);
            if (expectedPriceText == null) {
                break missingId;
            }

            id = R.id.listing_price_tv;
            MaterialTextView listingPriceText = ViewBindings.findChildViewById(rootView, id);
            if (listingPriceText == null) {
                break missingId;
            }

            id = R.id.location_tv;
            MaterialTextView locationText = ViewBindings.findChildViewById(rootView, id);
            if (locationText == null) {
                break missingId;
            }

            id = R.id.minimum_order_tv;
            MaterialTextView minimumOrderText = ViewBindings.findChildViewById(rootView, id);
            if (minimumOrderText == null) {
                break missingId;
            }

            id = R.id.product_description_tv;
            MaterialTextView productDescriptionText = ViewBindings.findChildViewById(rootView, id);
            if (productDescriptionText == null) {
                break missingId;
            }

            id = R.id.product_name_tv;
            MaterialTextView productNameText = ViewBindings.findChildViewById(rootView, id);
            if (productNameText == null) {
                break missingId;
            }

            id = R.id.progressBar;
            CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            // This lookup and the next are the only source of RecyclerView values for the
            // recyclerView fields, which is why only variant 1 holds real lists.
            id = R.id.recycler_view_details_rfq;
            RecyclerView recyclerViewRfq = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewRfq == null) {
                break missingId;
            }

            id = R.id.recycler_view_details_specifications;
            RecyclerView recyclerViewSpecifications = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewSpecifications == null) {
                break missingId;
            }

            id = R.id.required_quantity_tv;
            MaterialTextView requiredQuantityText = ViewBindings.findChildViewById(rootView, id);
            if (requiredQuantityText == null) {
                break missingId;
            }

            id = R.id.rfq_id_tv;
            MaterialTextView rfqIdText = ViewBindings.findChildViewById(rootView, id);
            if (rfqIdText == null) {
                break missingId;
            }

            id = R.id.seller_company_tv;
            MaterialTextView sellerCompanyText = ViewBindings.findChildViewById(rootView, id);
            if (sellerCompanyText == null) {
                break missingId;
            }

            id = R.id.seller_img;
            ShapeableImageView sellerImage = ViewBindings.findChildViewById(rootView, id);
            if (sellerImage == null) {
                break missingId;
            }

            id = R.id.seller_location_tv;
            MaterialTextView sellerLocationText = ViewBindings.findChildViewById(rootView, id);
            if (sellerLocationText == null) {
                break missingId;
            }

            id = R.id.text_rfq_date;
            MaterialTextView textRfqDate = ViewBindings.findChildViewById(rootView, id);
            if (textRfqDate == null) {
                break missingId;
            }

            id = R.id.text_rfq_type;
            MaterialTextView textRfqType = ViewBindings.findChildViewById(rootView, id);
            if (textRfqType == null) {
                break missingId;
            }

            id = R.id.titleSpecification;
            MaterialTextView titleSpecificationText = ViewBindings.findChildViewById(rootView, id);
            if (titleSpecificationText == null) {
                break missingId;
            }

            // Because lookups stop at the first failure, if both toolbar and txt_seeMore were
            // absent the message would name only toolbar.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.txt_seeMore;
            MaterialTextView seeMoreText = ViewBindings.findChildViewById(rootView, id);
            if (seeMoreText == null) {
                break missingId;
            }

            id = R.id.txt_seeMore_rfq;
            MaterialTextView seeMoreRfqText = ViewBindings.findChildViewById(rootView, id);
            if (seeMoreRfqText == null) {
                break missingId;
            }

            // The root cast requires the layout's root element to be a CoordinatorLayout. Any
            // other root class throws ClassCastException here, even when all twenty-three children
            // were found.
            return new RfqSentDetailsBinding((CoordinatorLayout) rootView, gstButton, businessContainer,
                    deliveryAddressText, expectedPriceText, listingPriceText, locationText,
                    minimumOrderText, productDescriptionText, productNameText, progressIndicator,
                    recyclerViewRfq, recyclerViewSpecifications, requiredQuantityText, rfqIdText,
                    sellerCompanyText, sellerImage, sellerLocationText, textRfqDate, textRfqType,
                    titleSpecificationText, toolbar, seeMoreText, seeMoreRfqText);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // shows the id name instead of a bare number.
        String resourceName = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null makes a layout that lacks any required view fail
        // at inflation time, not later when the field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

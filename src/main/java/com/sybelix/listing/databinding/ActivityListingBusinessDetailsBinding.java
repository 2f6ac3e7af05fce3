/*
 * Gives the seller details screen typed references to its views. Unlike the other bindings here,
 * the private constructor takes the inflated root itself and does the id lookups, assigning each
 * field in turn. inflate only inflates the layout without a parent and passes the result in. There
 * is no public bind(View), so inflate is the one entry point.
 */
package com.sybelix.listing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.sybelix.listing.R;

/**
 * Binding of activity_listing_business_details: a seller's logo, name, place, status badges,
 * description and address, then the seller's other products.
 */
public final class ActivityListingBusinessDetailsBinding implements ViewBinding {

    private final CoordinatorLayout root;
    public final Toolbar toolbar;
    public final ImageView businessLogo;
    public final MaterialTextView businessName;
    public final MaterialTextView businessLocation;
    public final LinearLayout containerStatus;
    /**
     * btnStatusActive and btnStatusDeactive are separate views inside containerStatus; the binding
     * holds both and sets neither's visibility.
     */
    public final MaterialButton btnStatusActive;
    public final MaterialButton btnStatusDeactive;
    public final MaterialButton btnGst;
    public final MaterialTextView businessDescription;
    public final MaterialCardView cvMaterialAddress;
    public final MaterialTextView tvBusinessDetailAddress;
    public final MaterialTextView titleProducts;
    public final RecyclerView recyclerViewListing;
    public final CircularProgressIndicator progressBar;

    /**
     * findViewById is declared on View, so the lookups need no cast. Only the root field takes the
     * CoordinatorLayout cast, which throws ClassCastException if the layout root is another type.
     * A missing id leaves its field null.
     */
    private ActivityListingBusinessDetailsBinding(View root) {
        this.root = (CoordinatorLayout) root;
        this.toolbar = root.findViewById(R.id.toolbar_listing_business_details);
        this.businessLogo = root.findViewById(R.id.business_logo_listing_business_details);
        this.businessName = root.findViewById(R.id.business_name_listing_business_details);
        this.businessLocation = root.findViewById(R.id.business_location_listing_business_details);
        this.containerStatus = root.findViewById(R.id.container_status_listing_business_details);
        this.btnStatusActive = root.findViewById(R.id.btn_status_active_listing_business_details);
        this.btnStatusDeactive = root.findViewById(R.id.btn_status_deactive_listing_business_details);
        this.btnGst = root.findViewById(R.id.btn_gst_listing_business_details);
        this.businessDescription = root.findViewById(R.id.business_description_listing_business_details);
        this.cvMaterialAddress = root.findViewById(R.id.cv_address_listing_business_details);
        this.tvBusinessDetailAddress = root.findViewById(R.id.tv_address_listing_business_details);
        this.titleProducts = root.findViewById(R.id.title_products_listing_business_details);
        this.recyclerViewListing = root.findViewById(R.id.recycler_view_listing_business_details);
        this.progressBar = root.findViewById(R.id.progress_listing_business_details);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Inflating with a null parent and attachToRoot false returns the detached layout root with
     * its own layout params, and the caller must attach it.
     */
    public static ActivityListingBusinessDetailsBinding inflate(LayoutInflater inflater) {
        return new ActivityListingBusinessDetailsBinding(
                inflater.inflate(R.layout.activity_listing_business_details, null, false));
    }
}

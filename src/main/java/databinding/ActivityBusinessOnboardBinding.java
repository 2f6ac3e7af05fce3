/*
 * Holds the business onboarding form's views as fields, each found once by id in the private
 * constructor, so callers reach every view without further lookups. Only the inflate overloads
 * create it: the one-argument form inflates with no parent, the three-argument form can also add
 * the view to a parent. Among the fields are the logo with its picker button, the name and
 * description inputs with the description limit text, the GST card with its add and close buttons,
 * and the listing, trading and quality checkboxes.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.project.sybelix.R;
import com.sybelix.common.ui.customviews.CircleImageView;

/** A view binding for {@code layout/activity_business_onboard.xml}: the business onboarding form. */
public final class ActivityBusinessOnboardBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, unlike the public view fields.
     */
    private final CoordinatorLayout rootView;
    public final Toolbar toolbar;
    public final NestedScrollView scroll;
    public final ProgressBar progressBar;
    public final CircleImageView imgLogo;
    public final ImageButton imageButtonPickImage;
    public final TextInputLayout inputLayoutName;
    public final TextInputEditText txtCompanyName;
    public final TextInputLayout inputLayoutDescription;
    public final TextInputEditText txtProfileDescription;
    public final MaterialTextView txtDescriptionLimit;
    public final MaterialButton btnYear;
    public final MaterialButton btnAddGstIn;
    public final MaterialCardView cardGstDetail;
    public final MaterialTextView textGst;
    public final MaterialTextView textLegalName;
    public final ImageButton imgBtnGstClose;
    public final MaterialCheckBox cbxListing;
    public final MaterialCheckBox cbxTrading;
    public final MaterialCheckBox cbxQuality;
    public final MaterialTextView txtSelectBillingAddress;
    public final TextInputLayout inputLayoutAddress;
    public final TextInputEditText txtBusinessAddress;
    public final MaterialCheckBox cbxTermsPolicy;
    public final MaterialTextView txtBusinessTermsPolicy;
    public final MaterialButton btnOnboardBusiness;

    /**
     * findViewById gives null for an id missing from the layout, so such a field stays null
     * instead of failing here.
     */
    private ActivityBusinessOnboardBinding(View root) {
        // The layout's root must be a CoordinatorLayout, or the cast throws ClassCastException.
        this.rootView = (CoordinatorLayout) root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.scroll = root.findViewById(R.id.scroll);
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.imgLogo = root.findViewById(R.id.img_logo);
        this.imageButtonPickImage = root.findViewById(R.id.image_button_pick_image);
        this.inputLayoutName = root.findViewById(R.id.input_layout_name);
        this.txtCompanyName = root.findViewById(R.id.txt_company_name);
        this.inputLayoutDescription = root.findViewById(R.id.input_layout_description);
        this.txtProfileDescription = root.findViewById(R.id.txt_profile_description);
        this.txtDescriptionLimit = root.findViewById(R.id.txt_description_limit);
        this.btnYear = root.findViewById(R.id.btn_year);
        this.btnAddGstIn = root.findViewById(R.id.btn_add_gst_in);
        this.cardGstDetail = root.findViewById(R.id.card_gst_detail);
        this.textGst = root.findViewById(R.id.text_gst);
        this.textLegalName = root.findViewById(R.id.text_legal_name);
        this.imgBtnGstClose = root.findViewById(R.id.img_btn_gst_close);
        this.cbxListing = root.findViewById(R.id.cbx_listing);
        this.cbxTrading = root.findViewById(R.id.cbx_trading);
        this.cbxQuality = root.findViewById(R.id.cbx_quality);
        this.txtSelectBillingAddress = root.findViewById(R.id.txt_select_billing_address);
        this.inputLayoutAddress = root.findViewById(R.id.input_layout_address);
        this.txtBusinessAddress = root.findViewById(R.id.txt_business_address);
        this.cbxTermsPolicy = root.findViewById(R.id.cbx_terms_policy);
        this.txtBusinessTermsPolicy = root.findViewById(R.id.txt_business_terms_policy);
        this.btnOnboardBusiness = root.findViewById(R.id.btn_onboard_business);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityBusinessOnboardBinding inflate(LayoutInflater inflater) {
        // Same as inflating with no parent and no attaching, so the root gets no layout parameters
        // from a parent.
        return inflate(inflater, null, false);
    }

    /**
     * The view is always inflated unattached and added afterwards only when attachToParent is
     * true; parent is then required, since calling addView on null throws NullPointerException.
     * With a parent but false, the root still takes layout parameters generated by that parent
     * without joining it.
     */
    public static ActivityBusinessOnboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_business_onboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityBusinessOnboardBinding(root);
    }
}

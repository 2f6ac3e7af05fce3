/*
 * Holds the views of one of six layouts in a single type, with variant (0 to 5) recording which
 * constructor filled it. Each constructor sets a fixed variant and maps that layout's views onto
 * the shared field names. As a result, a field such as container may be a MaterialTextView, a
 * MaterialButton, a LinearLayoutCompat, a TextInputEditText or a RecyclerView, depending on
 * variant. inflate builds only the business listing item layout and goes through the variant 3
 * constructor. getRoot casts the stored root back to the class the variant implies, delegating the
 * card-rooted variants to getCardRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sybelix.common.ui.customviews.CircleImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import com.project.sybelix.R;
import app.ui.binding.ListItemTradeRequestBinding;
import ui.binding.PaymentSummaryBinding;

/**
 * View binding shared by several layouts. {@code variant} (0 to 5) tells which
 * layout the fields were bound from; the field names follow the business
 * listing item layout (variant 3).
 */
public final class BusinessListingItemBinding implements ViewBinding {

    /**
     * This is fixed by the constructor that ran: 0 has a FrameLayout root, 1 and 4 a
     * CoordinatorLayout, 2 and 3 a MaterialCardView, and 5 a ConstraintLayout. Check it before
     * casting any View or Object field to a specific class.
     */
    public final int variant;

    /**
     * The root is stored as a ViewGroup because its class differs by variant; getRoot and
     * getCardRoot cast it back to the concrete type.
     */
    public final ViewGroup rootView;

    /**
     * This holds a MaterialButton in variants 0, 1, 3 and 4, a Guideline in variant 2 and a
     * MaterialCardView in variant 5, hence the View type.
     */
    public final View bestQuoteButton;

    /**
     * This is typed Object because variant 5 stores a nested ListItemTradeRequestBinding here
     * instead of a view. Variants 0 and 1 pass a CircleImageView, variant 2 a ShapeableImageView,
     * and variants 3 and 4 a MaterialButton.
     */
    public final Object ratingButton;

    /**
     * Only variant 3 puts an image here: variants 0, 1, 4 and 5 pass a CircularProgressIndicator
     * and variant 2 a plain View.
     */
    public final View catalogueImage;

    /**
     * This and the next three fields are the only ones every constructor fills with a
     * MaterialTextView, so they keep that type and can be used without checking variant.
     */
    public final MaterialTextView enquiriesText;

    public final MaterialTextView nameText;

    public final MaterialTextView priceText;

    public final MaterialTextView ratingText;

    public final View sellerLocationText;

    /**
     * This is typed Object for the same reason as ratingButton: variant 5 stores a
     * PaymentSummaryBinding, variant 4 a TextInputLayout and the other variants a
     * MaterialTextView.
     */
    public final Object sellerNameText;

    public final View verifiedNameText;

    /**
     * The class held here varies the most: a MaterialTextView in variants 0 and 2, a
     * MaterialButton in 1, a LinearLayoutCompat in 3, a TextInputEditText in 4 and a RecyclerView
     * in 5.
     */
    public final View container;

    public final View linearLayout1;

    public final View linearLayout2;

    public final View ratingContainer;

    public final View verifiedIcon;

    /**
     * Variant 0, with a FrameLayout root: apart from the button, the CircleImageView and the
     * progress indicator, every slot receives a MaterialTextView, including the ones named after
     * layouts.
     */
    public BusinessListingItemBinding(FrameLayout rootView, MaterialButton bestQuoteButton,
        CircleImageView ratingButton, CircularProgressIndicator catalogueImage,
        MaterialTextView enquiriesText, MaterialTextView nameText, MaterialTextView priceText,
        MaterialTextView ratingText, MaterialTextView sellerLocationText,
        MaterialTextView sellerNameText, MaterialTextView verifiedNameText,
        MaterialTextView container, MaterialTextView linearLayout1,
        MaterialTextView linearLayout2, MaterialTextView ratingContainer,
        MaterialTextView verifiedIcon) {
      this.variant = 0;
      this.rootView = rootView;
      this.bestQuoteButton = bestQuoteButton;
      this.ratingButton = ratingButton;
      this.catalogueImage = catalogueImage;
      this.enquiriesText = enquiriesText;
      this.nameText = nameText;
      this.priceText = priceText;
      this.ratingText = ratingText;
      this.sellerLocationText = sellerLocationText;
      this.sellerNameText = sellerNameText;
      this.verifiedNameText = verifiedNameText;
      this.container = container;
      this.linearLayout1 = linearLayout1;
      this.linearLayout2 = linearLayout2;
      this.ratingContainer = ratingContainer;
      this.verifiedIcon = verifiedIcon;
    }

    /**
     * Inflates list_item_view_business_listings with attachToRoot false, so parent only supplies
     * layout params and the caller must add the returned root itself. Each child ID is then looked
     * up in the order written, and the first one missing ends the labelled block with id still
     * naming it.
     */
    public static BusinessListingItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      View root = inflater.inflate(R.layout.list_item_view_business_listings, parent, false);
      int id;
      missingId: {
        id = R.id.btn_best_quote;
        MaterialButton bestQuoteButton = ViewBindings.findChildViewById(root, id);
        if (bestQuoteButton == null) {
          break missingId;
        }

        id = R.id.btn_rating;
        // Looking this up as a MaterialButton is what lets the final call resolve to the variant 3
        // constructor rather than variant 0, which takes a CircleImageView in this position.
        MaterialButton ratingButton = ViewBindings.findChildViewById(root, id);
        if (ratingButton == null) {
          break missingId;
        }

        id = R.id.catalogueImage;
        ShapeableImageView catalogueImage = ViewBindings.findChildViewById(root, id);
        if (catalogueImage == null) {
          break missingId;
        }

        id = R.id.container;
        LinearLayoutCompat container = ViewBindings.findChildViewById(root, id);
        if (container == null) {
          break missingId;
        }

        id = R.id.linear_layout1;
        LinearLayout linearLayout1 = ViewBindings.findChildViewById(root, id);
        if (linearLayout1 == null) {
          break missingId;
        }

        id = R.id.linear_layout2;
        LinearLayout linearLayout2 = ViewBindings.findChildViewById(root, id);
        if (linearLayout2 == null) {
          break missingId;
        }

        id = R.id.rating_container;
        LinearLayoutCompat ratingContainer = ViewBindings.findChildViewById(root, id);
        if (ratingContainer == null) {
          break missingId;
        }

        id = R.id.text_enquiries;
        MaterialTextView enquiriesText = ViewBindings.findChildViewById(root, id);
        if (enquiriesText == null) {
          break missingId;
        }

        id = R.id.text_name;
        MaterialTextView nameText = ViewBindings.findChildViewById(root, id);
        if (nameText == null) {
          break missingId;
        }

        id = R.id.text_price;
        MaterialTextView priceText = ViewBindings.findChildViewById(root, id);
        if (priceText == null) {
          break missingId;
        }

        id = R.id.text_rating;
        MaterialTextView ratingText = ViewBindings.findChildViewById(root, id);
        if (ratingText == null) {
          break missingId;
        }

        id = R.id.text_seller_location;
        MaterialTextView sellerLocationText = ViewBindings.findChildViewById(root, id);
        if (sellerLocationText == null) {
          break missingId;
        }

        id = R.id.text_seller_name;
        MaterialTextView sellerNameText = ViewBindings.findChildViewById(root, id);
        if (sellerNameText == null) {
          break missingId;
        }

        id = R.id.text_verified_name;
        MaterialTextView verifiedNameText = ViewBindings.findChildViewById(root, id);
        if (verifiedNameText == null) {
          break missingId;
        }

        id = R.id.verified_iv;
        ShapeableImageView verifiedIcon = ViewBindings.findChildViewById(root, id);
        if (verifiedIcon == null) {
          break missingId;
        }

        // The argument types (MaterialButton, MaterialButton, ShapeableImageView,
        // LinearLayoutCompat and so on) match the variant 3 constructor, so every binding from
        // inflate has variant 3. The cast requires the inflated root to be a MaterialCardView.
        return new BusinessListingItemBinding((MaterialCardView) root, bestQuoteButton, ratingButton,
            catalogueImage, container, linearLayout1, linearLayout2, ratingContainer, enquiriesText,
            nameText, priceText, ratingText, sellerLocationText, sellerNameText, verifiedNameText,
            verifiedIcon);
      }
      // This is reached only through a break; getResourceName gives the ID's package:type/entry
      // name for the exception message.
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Both switch arms cast the stored root to MaterialCardView, so the result does not depend on
     * variant. For variants 0, 1, 4 and 5 this throws ClassCastException unless that root is in
     * fact a MaterialCardView.
     */
    public final MaterialCardView getCardRoot() {
      int variant = this.variant;
      ViewGroup rootView = this.rootView;
      switch (variant) {
        case 2:
          return (MaterialCardView) rootView;
        default:
          return (MaterialCardView) rootView;
      }
    }

    /**
     * For example, a binding from inflate has variant 3, so this returns getCardRoot(), the
     * MaterialCardView. A variant 5 binding falls to the default arm and its root is cast to
     * ConstraintLayout.
     */
    @Override
    public final View getRoot() {
      int variant = this.variant;
      ViewGroup rootView = this.rootView;
      switch (variant) {
        case 0:
          return (FrameLayout) rootView;
        case 1:
          {
            // Variants 1 and 4 both end up here, and every path of the inner switch applies the
            // same CoordinatorLayout cast.
            CoordinatorLayout layout;
            switch (variant) {
              case 1:
                layout = (CoordinatorLayout) rootView;
                break;
              default:
                layout = (CoordinatorLayout) rootView;
                break;
            }
            return layout;
          }
        case 2:
          return getCardRoot();
        case 3:
          return getCardRoot();
        case 4:
          {
            CoordinatorLayout layout;
            switch (variant) {
              case 1:
                layout = (CoordinatorLayout) rootView;
                break;
              default:
                layout = (CoordinatorLayout) rootView;
                break;
            }
            return layout;
          }
        default:
          return (ConstraintLayout) rootView;
      }
    }

    /**
     * Variant 5, with a ConstraintLayout root: ratingButton and sellerNameText receive nested
     * bindings rather than views, container and linearLayout1 hold RecyclerViews, and three slots
     * take MaterialCardViews.
     */
    public BusinessListingItemBinding(ConstraintLayout rootView, MaterialTextView enquiriesText,
        MaterialCardView bestQuoteButton, ListItemTradeRequestBinding ratingButton,
        MaterialCardView sellerLocationText, PaymentSummaryBinding sellerNameText,
        MaterialCardView verifiedNameText, MaterialTextView nameText, MaterialTextView priceText,
        RecyclerView container, CircularProgressIndicator catalogueImage,
        RecyclerView linearLayout1, MaterialTextView ratingText, View linearLayout2,
        View ratingContainer, View verifiedIcon) {
      this.variant = 5;
      this.rootView = rootView;
      this.enquiriesText = enquiriesText;
      this.bestQuoteButton = bestQuoteButton;
      this.ratingButton = ratingButton;
      this.sellerLocationText = sellerLocationText;
      this.sellerNameText = sellerNameText;
      this.verifiedNameText = verifiedNameText;
      this.nameText = nameText;
      this.priceText = priceText;
      this.container = container;
      this.catalogueImage = catalogueImage;
      this.linearLayout1 = linearLayout1;
      this.ratingText = ratingText;
      this.linearLayout2 = linearLayout2;
      this.ratingContainer = ratingContainer;
      this.verifiedIcon = verifiedIcon;
    }

    /**
     * Variant 1, with a CoordinatorLayout root: a Toolbar lands in verifiedIcon, a RecyclerView in
     * ratingContainer, a MaterialCardView in linearLayout2 and MaterialButtons in verifiedNameText
     * and container.
     */
    public BusinessListingItemBinding(CoordinatorLayout rootView, MaterialButton bestQuoteButton,
        MaterialButton verifiedNameText, MaterialButton container, MaterialTextView enquiriesText,
        MaterialTextView nameText, CircleImageView ratingButton, MaterialTextView priceText,
        LinearLayoutCompat linearLayout1, MaterialCardView linearLayout2,
        CircularProgressIndicator catalogueImage, RecyclerView ratingContainer,
        MaterialTextView ratingText, Toolbar verifiedIcon, MaterialTextView sellerLocationText,
        MaterialTextView sellerNameText) {
      this.variant = 1;
      this.rootView = rootView;
      this.bestQuoteButton = bestQuoteButton;
      this.verifiedNameText = verifiedNameText;
      this.container = container;
      this.enquiriesText = enquiriesText;
      this.nameText = nameText;
      this.ratingButton = ratingButton;
      this.priceText = priceText;
      this.linearLayout1 = linearLayout1;
      this.linearLayout2 = linearLayout2;
      this.catalogueImage = catalogueImage;
      this.ratingContainer = ratingContainer;
      this.ratingText = ratingText;
      this.verifiedIcon = verifiedIcon;
      this.sellerLocationText = sellerLocationText;
      this.sellerNameText = sellerNameText;
    }

    /**
     * Variant 4, also rooted in a CoordinatorLayout. Three TextInputLayouts go to the seller and
     * verified text slots, and three TextInputEditTexts go to container and the two linearLayout
     * slots. ratingContainer receives a FragmentContainerView.
     */
    public BusinessListingItemBinding(CoordinatorLayout rootView, MaterialButton bestQuoteButton,
        MaterialButton ratingButton, TextInputLayout sellerLocationText,
        TextInputLayout sellerNameText, TextInputLayout verifiedNameText,
        TextInputEditText container, TextInputEditText linearLayout1,
        TextInputEditText linearLayout2, FragmentContainerView ratingContainer,
        CircularProgressIndicator catalogueImage, MaterialTextView enquiriesText,
        MaterialTextView nameText, MaterialTextView priceText, Toolbar verifiedIcon,
        MaterialTextView ratingText) {
      this.variant = 4;
      this.rootView = rootView;
      this.bestQuoteButton = bestQuoteButton;
      this.ratingButton = ratingButton;
      this.sellerLocationText = sellerLocationText;
      this.sellerNameText = sellerNameText;
      this.verifiedNameText = verifiedNameText;
      this.container = container;
      this.linearLayout1 = linearLayout1;
      this.linearLayout2 = linearLayout2;
      this.ratingContainer = ratingContainer;
      this.catalogueImage = catalogueImage;
      this.enquiriesText = enquiriesText;
      this.nameText = nameText;
      this.priceText = priceText;
      this.verifiedIcon = verifiedIcon;
      this.ratingText = ratingText;
    }

    /**
     * Variant 2, with a MaterialCardView root: bestQuoteButton holds a Guideline, ratingButton a
     * ShapeableImageView and catalogueImage a plain View, while every other slot is a
     * MaterialTextView.
     */
    public BusinessListingItemBinding(MaterialCardView rootView, Guideline bestQuoteButton,
        MaterialTextView enquiriesText, MaterialTextView nameText, MaterialTextView priceText,
        MaterialTextView ratingText, MaterialTextView sellerLocationText,
        MaterialTextView sellerNameText, ShapeableImageView ratingButton,
        MaterialTextView verifiedNameText, MaterialTextView container,
        MaterialTextView linearLayout1, MaterialTextView linearLayout2,
        MaterialTextView ratingContainer, MaterialTextView verifiedIcon, View catalogueImage) {
      this.variant = 2;
      this.rootView = rootView;
      this.bestQuoteButton = bestQuoteButton;
      this.enquiriesText = enquiriesText;
      this.nameText = nameText;
      this.priceText = priceText;
      this.ratingText = ratingText;
      this.sellerLocationText = sellerLocationText;
      this.sellerNameText = sellerNameText;
      this.ratingButton = ratingButton;
      this.verifiedNameText = verifiedNameText;
      this.container = container;
      this.linearLayout1 = linearLayout1;
      this.linearLayout2 = linearLayout2;
      this.ratingContainer = ratingContainer;
      this.verifiedIcon = verifiedIcon;
      this.catalogueImage = catalogueImage;
    }

    /**
     * Variant 3, the one inflate produces. Its parameter types mirror the lookups there; for
     * example, container is the LinearLayoutCompat found under R.id.container.
     */
    public BusinessListingItemBinding(MaterialCardView rootView, MaterialButton bestQuoteButton,
        MaterialButton ratingButton, ShapeableImageView catalogueImage,
        LinearLayoutCompat container, LinearLayout linearLayout1, LinearLayout linearLayout2,
        LinearLayoutCompat ratingContainer, MaterialTextView enquiriesText,
        MaterialTextView nameText, MaterialTextView priceText, MaterialTextView ratingText,
        MaterialTextView sellerLocationText, MaterialTextView sellerNameText,
        MaterialTextView verifiedNameText, ShapeableImageView verifiedIcon) {
      this.variant = 3;
      this.rootView = rootView;
      this.bestQuoteButton = bestQuoteButton;
      this.ratingButton = ratingButton;
      this.catalogueImage = catalogueImage;
      this.container = container;
      this.linearLayout1 = linearLayout1;
      this.linearLayout2 = linearLayout2;
      this.ratingContainer = ratingContainer;
      this.enquiriesText = enquiriesText;
      this.nameText = nameText;
      this.priceText = priceText;
      this.ratingText = ratingText;
      this.sellerLocationText = sellerLocationText;
      this.sellerNameText = sellerNameText;
      this.verifiedNameText = verifiedNameText;
      this.verifiedIcon = verifiedIcon;
    }
}

/*
 * Holds the views of several related layouts in one binding class. Each layout's widgets go into
 * shared fields typed as View, TextView or ViewGroup, so different widget types fit the same slot.
 * Three constructors fill those fields with different mappings and either fix or receive
 * layoutVariant, which getRoot reads to choose between the constraint layout and the card as root.
 * bind serves the card layout: it looks up every required child, reports the first missing one
 * through a NullPointerException, and builds the variant-3 binding.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.sybelix.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class OrderDetailBinding implements ViewBinding {
   /// Binding shared by several layouts; layoutVariant tells which one it holds
    public final int layoutVariant;

    /**
     * The two non-card constructors store the layout root here; in variant 3 it holds buyer_cl, a
     * child of the card, which getRoot does not return.
     */
    public final ConstraintLayout rootLayout;

    /**
     * A MaterialButton in each constructor: firstButton in the non-card ones, view_type2 in
     * variant 3.
     */
    public final MaterialButton viewTypeButton;

    /**
     * Typed TextView so it can take secondButton, a MaterialButton, from the non-card
     * constructors, and the seller_tv2 text in variant 3.
     */
    public final TextView sellerText2;

    /**
     * Typed ViewGroup to hold firstCard in variant 1, the firstSection constraint layout from the
     * caller-variant constructor, and the root card in variant 3, which getRoot casts back.
     */
    public final ViewGroup cardView;

    /**
     * Holds center_guideline only in variant 3; the other constructors put secondCard or
     * secondSection here.
     */
    public final View guideline;

    /**
     * Holds thirdCard, thirdSection or the quantity_dtl_tv2 text, depending on the constructor.
     */
    public final View quantityDetailText2;

    public final View companyText5;

    public final View companyText6;

    /**
     * Holds the image in variant 1, sixthText from the caller-variant constructor, and emd_tv in
     * variant 3.
     */
    public final View emdText;

    public final View quantityText3;

    public final View rightArrow;

    /**
     * Takes firstDropdown in variant 1, seventhText from the caller-variant constructor, and
     * emd_tv2 in variant 3.
     */
    public final TextView emdText2;

    public final TextView idText3;

    public final TextView labelText2;

    /**
     * Holds fourthDropdown, firstInput or the seller_tv3 image, depending on the constructor.
     */
    public final View sellerImage3;

    public final TextView sellerText4;

    /**
     * Holds thirdInputLayout in both non-card constructors and the seller_tv image in variant 3.
     */
    public final View sellerImage;

    /**
     * Holds the progress indicator in both non-card constructors and the total_commodity_price
     * text only in variant 3.
     */
    public final View totalCommodityPrice;

    /**
     * Holds fourthInputLayout, thirdInput or the status text, depending on the constructor.
     */
    public final View statusLabel;

    public final MaterialTextView companyText2;

    public final MaterialTextView companyText3;

    public final MaterialTextView companyText4;

    /**
     * The divider argument, or view_vertical1 from bind; typed View because bind keeps that lookup
     * untyped.
     */
    public final View verticalLine;

    /**
     * Fixes layoutVariant at 1 and maps the buttons, cards, input layouts and dropdowns into
     * fields by position, not by name. Reordering these assignments changes which widget each
     * field exposes to callers.
     */
    public OrderDetailBinding(ConstraintLayout rootLayout, MaterialButton firstButton, MaterialButton secondButton,
            MaterialCardView firstCard, MaterialCardView secondCard, MaterialCardView thirdCard,
            MaterialCardView fourthCard, MaterialCardView fifthCard, ShapeableImageView image,
            TextInputLayout firstInputLayout, TextInputLayout secondInputLayout,
            MaterialAutoCompleteTextView firstDropdown, MaterialAutoCompleteTextView secondDropdown,
            MaterialAutoCompleteTextView thirdDropdown, MaterialAutoCompleteTextView fourthDropdown,
            MaterialAutoCompleteTextView fifthDropdown, TextInputLayout thirdInputLayout,
            CircularProgressIndicator progressIndicator, TextInputLayout fourthInputLayout,
            MaterialTextView firstText, MaterialTextView secondText, MaterialTextView thirdText, View divider) {
        layoutVariant = 1;
        this.rootLayout = rootLayout;
        this.viewTypeButton = firstButton;
        this.sellerText2 = secondButton;
        this.cardView = firstCard;
        this.guideline = secondCard;
        this.quantityDetailText2 = thirdCard;
        this.companyText5 = fourthCard;
        this.companyText6 = fifthCard;
        this.emdText = image;
        this.quantityText3 = firstInputLayout;
        this.rightArrow = secondInputLayout;
        this.emdText2 = firstDropdown;
        this.idText3 = secondDropdown;
        this.labelText2 = thirdDropdown;
        this.sellerImage3 = fourthDropdown;
        this.sellerText4 = fifthDropdown;
        this.sellerImage = thirdInputLayout;
        this.totalCommodityPrice = progressIndicator;
        this.statusLabel = fourthInputLayout;
        this.companyText2 = firstText;
        this.companyText3 = secondText;
        this.companyText4 = thirdText;
        this.verticalLine = divider;
    }

    /**
     * Each step writes the id before its lookup, so when a lookup returns null the break leaves id
     * naming that missing view, and the throw below reports it. buyer_tv, view and view_vertical
     * are only checked for presence and not kept.
     */
    public static OrderDetailBinding bind(View rootView) {
        int id;
        // Labeled block: normal completion returns from inside it, so the code after it runs only
        // after a break.
        missingView:
        {
            id = R.id.buyer_cl;
            ConstraintLayout buyerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (buyerLayout == null) break missingView;
            id = R.id.buyer_tv;
            if ((MaterialTextView) ViewBindings.findChildViewById(rootView, id) == null) break missingView;
            id = R.id.center_guideline;
            Guideline centerGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (centerGuideline == null) break missingView;
            id = R.id.company_tv2;
            MaterialTextView companyText2 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (companyText2 == null) break missingView;
            id = R.id.company_tv3;
            MaterialTextView companyText3 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (companyText3 == null) break missingView;
            id = R.id.company_tv4;
            MaterialTextView companyText4 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (companyText4 == null) break missingView;
            id = R.id.company_tv5;
            MaterialTextView companyText5 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (companyText5 == null) break missingView;
            id = R.id.company_tv6;
            MaterialTextView companyText6 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (companyText6 == null) break missingView;
            id = R.id.emd_tv;
            MaterialTextView emdText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (emdText == null) break missingView;
            id = R.id.emd_tv2;
            MaterialTextView emdText2 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (emdText2 == null) break missingView;
            id = R.id.id_tv3;
            MaterialTextView idText3 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (idText3 == null) break missingView;
            id = R.id.label_tv2;
            MaterialTextView labelText2 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText2 == null) break missingView;
            id = R.id.quantity_dtl_tv2;
            MaterialTextView quantityDetailText2 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (quantityDetailText2 == null) break missingView;
            id = R.id.quantity_tv3;
            MaterialTextView quantityText3 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (quantityText3 == null) break missingView;
            id = R.id.right_arrow_iv2;
            ShapeableImageView rightArrow = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (rightArrow == null) break missingView;
            id = R.id.seller_tv;
            ShapeableImageView sellerImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (sellerImage == null) break missingView;
            id = R.id.seller_tv2;
            MaterialTextView sellerText2 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (sellerText2 == null) break missingView;
            id = R.id.seller_tv3;
            ShapeableImageView sellerImage3 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (sellerImage3 == null) break missingView;
            id = R.id.seller_tv4;
            MaterialTextView sellerText4 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (sellerText4 == null) break missingView;
            id = R.id.status;
            MaterialTextView statusText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) break missingView;
            id = R.id.total_commodity_price;
            MaterialTextView totalCommodityPrice = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (totalCommodityPrice == null) break missingView;
            id = R.id.view;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingView;
            id = R.id.view_type2;
            MaterialButton viewTypeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (viewTypeButton == null) break missingView;
            id = R.id.view_vertical;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingView;
            id = R.id.view_vertical1;
            View verticalLine = ViewBindings.findChildViewById(rootView, id);
            if (verticalLine == null) break missingView;
            // The argument types (card, constraint layout, Guideline, texts) select the variant-3
            // constructor, so the result's layoutVariant is 3 and getRoot returns rootView. The
            // root must be a MaterialCardView, or this cast throws.
            return new OrderDetailBinding((MaterialCardView) rootView, buyerLayout, centerGuideline, companyText2,
                    companyText3, companyText4, companyText5, companyText6, emdText, emdText2, idText3, labelText2,
                    quantityDetailText2, quantityText3, rightArrow, sellerImage, sellerText2, sellerImage3,
                    sellerText4, statusText, totalCommodityPrice, viewTypeButton, verticalLine);
        }
        // Reached only through a break; getResourceName gives the full package:type/name of the
        // missing id.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    // Variants 0 to 2 are rooted at the constraint layout, variant 3 at the card
    @Override public final View getRoot() {
        // Any value outside 0 to 2 takes the default branch, which casts whatever cardView holds
        // to MaterialCardView; in a binding built by bind that is the root card.
        switch (layoutVariant) {
            case 0:
            case 1:
            case 2:
                return rootLayout;
            default:
                return (MaterialCardView) cardView;
        }
    }

    /**
     * Stores the caller's layoutVariant unchecked and maps the input layouts, edit texts, texts
     * and three sections into the shared fields. firstSection lands in cardView and secondSection
     * in guideline, so getRoot returns rootLayout only when the variant is 0, 1 or 2.
     */
    public OrderDetailBinding(ConstraintLayout rootLayout, TextInputLayout firstInputLayout,
            MaterialTextView firstText, MaterialTextView secondText, TextInputLayout secondInputLayout,
            MaterialButton firstButton, MaterialButton secondButton, TextInputEditText firstInput,
            TextInputEditText secondInput, TextInputEditText thirdInput, MaterialTextView thirdText,
            ConstraintLayout firstSection, TextInputLayout thirdInputLayout, MaterialTextView fourthText,
            MaterialTextView fifthText, CircularProgressIndicator progressIndicator, ConstraintLayout secondSection,
            MaterialTextView sixthText, MaterialTextView seventhText, MaterialTextView eighthText, View divider,
            MaterialTextView ninthText, ConstraintLayout thirdSection, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.rootLayout = rootLayout;
        this.quantityText3 = firstInputLayout;
        this.companyText2 = firstText;
        this.companyText3 = secondText;
        this.rightArrow = secondInputLayout;
        this.viewTypeButton = firstButton;
        this.sellerText2 = secondButton;
        this.sellerImage3 = firstInput;
        this.sellerText4 = secondInput;
        this.statusLabel = thirdInput;
        this.companyText4 = thirdText;
        this.cardView = firstSection;
        this.sellerImage = thirdInputLayout;
        this.companyText5 = fourthText;
        this.companyText6 = fifthText;
        this.totalCommodityPrice = progressIndicator;
        this.guideline = secondSection;
        this.emdText = sixthText;
        this.emdText2 = seventhText;
        this.idText3 = eighthText;
        this.verticalLine = divider;
        this.labelText2 = ninthText;
        this.quantityDetailText2 = thirdSection;
    }

    /**
     * Fixes layoutVariant at 3. Its parameters match bind's lookups one to one, with cardView
     * first as the root and rootLayout as the inner buyer_cl layout.
     */
    public OrderDetailBinding(MaterialCardView cardView, ConstraintLayout rootLayout, Guideline guideline,
            MaterialTextView companyText2, MaterialTextView companyText3, MaterialTextView companyText4,
            MaterialTextView companyText5, MaterialTextView companyText6, MaterialTextView emdText,
            MaterialTextView emdText2, MaterialTextView idText3, MaterialTextView labelText2,
            MaterialTextView quantityDetailText2, MaterialTextView quantityText3, ShapeableImageView rightArrow,
            ShapeableImageView sellerImage, MaterialTextView sellerText2, ShapeableImageView sellerImage3,
            MaterialTextView sellerText4, MaterialTextView statusLabel, MaterialTextView totalCommodityPrice,
            MaterialButton viewTypeButton, View verticalLine) {
        layoutVariant = 3;
        this.cardView = cardView;
        this.rootLayout = rootLayout;
        this.guideline = guideline;
        this.companyText2 = companyText2;
        this.companyText3 = companyText3;
        this.companyText4 = companyText4;
        this.companyText5 = companyText5;
        this.companyText6 = companyText6;
        this.emdText = emdText;
        this.emdText2 = emdText2;
        this.idText3 = idText3;
        this.labelText2 = labelText2;
        this.quantityDetailText2 = quantityDetailText2;
        this.quantityText3 = quantityText3;
        this.rightArrow = rightArrow;
        this.sellerImage = sellerImage;
        this.sellerText2 = sellerText2;
        this.sellerImage3 = sellerImage3;
        this.sellerText4 = sellerText4;
        this.statusLabel = statusLabel;
        this.totalCommodityPrice = totalCommodityPrice;
        this.viewTypeButton = viewTypeButton;
        this.verticalLine = verticalLine;
    }
}

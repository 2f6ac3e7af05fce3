/*
 * Binds two card layouts, a delivery address card and a required-amount card, into one binding
 * type that holds a root card, a card reference and two texts. Each static factory casts the given
 * root to a card and looks up the required children by id. It throws a NullPointerException naming
 * the first missing id, then picks one of the two constructors, which differ only in the order of
 * their card and text parameters.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.project.sybelix.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class DeliveryAddressBinding implements ViewBinding {
   // Card with a title and a text, bound from the delivery address or the EMD layout
    public final MaterialCardView rootCard;

    /**
     * Same object as rootCard in both factories: bindAddress passes the card twice, and bindEmd
     * stores it through the second constructor.
     */
    public final MaterialCardView cardView;

    public final MaterialTextView addressTitle;

    public final MaterialTextView addressText;

    public DeliveryAddressBinding(MaterialCardView rootCard, MaterialCardView cardView,
            MaterialTextView addressTitle, MaterialTextView addressText) {
        this.rootCard = rootCard;
        this.cardView = cardView;
        this.addressTitle = addressTitle;
        this.addressText = addressText;
    }

    @Override public final View getRoot() {
        return rootCard;
    }

    /**
     * Looks up the title, the address text and a third child in that order; the third must exist
     * but is not kept. The root must itself be a MaterialCardView, or the first cast throws.
     */
    public static DeliveryAddressBinding bindAddress(View rootView) {
        MaterialCardView addressCard = (MaterialCardView) rootView;
        // Resource identifier: R.id.delivery_address_title_tv
        int deliveryAddressTitleTv = R.id.delivery_address_title_tv;
        MaterialTextView addressTitleTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, deliveryAddressTitleTv);
        if (addressTitleTextView == null) {
            // getResourceName turns the integer id into its package:type/name form, so the message
            // names the missing view rather than a number.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(deliveryAddressTitleTv)));
        }
        // Resource identifier: R.id.delivery_address_tv
        int deliveryAddressTv = R.id.delivery_address_tv;
        MaterialTextView addressTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, deliveryAddressTv);
        if (addressTextView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(deliveryAddressTv)));
        }
        // Resource identifier: R.id.view_delivery_address
        int viewDeliveryAddress = R.id.view_delivery_address;
        if (ViewBindings.findChildViewById(rootView, viewDeliveryAddress) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(viewDeliveryAddress)));
        }
        return new DeliveryAddressBinding(addressCard, addressCard, addressTitleTextView, addressTextView);
    }

    /**
     * Uses the second constructor, so addressTitle ends up holding the emd_required_amount text
     * and addressText the emd_required_title_tv text. emd_required_line is checked for presence
     * only, and a missing view stops the lookup at the first gap.
     */
    public static DeliveryAddressBinding bindEmd(View rootView) {
        // Resource identifier: R.id.emd_required_amount
        int emdRequiredAmount = R.id.emd_required_amount;
        MaterialTextView amountTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, emdRequiredAmount);
        if (amountTextView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(emdRequiredAmount)));
        }
        MaterialCardView emdCard = (MaterialCardView) rootView;
        // Resource identifier: R.id.emd_required_line
        int emdRequiredLine = R.id.emd_required_line;
        if (ViewBindings.findChildViewById(rootView, emdRequiredLine) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(emdRequiredLine)));
        }
        // Resource identifier: R.id.emd_required_title_tv
        int emdRequiredTitleTv = R.id.emd_required_title_tv;
        MaterialTextView titleTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, emdRequiredTitleTv);
        if (titleTextView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(emdRequiredTitleTv)));
        }
        return new DeliveryAddressBinding(emdCard, amountTextView, emdCard, titleTextView);
    }

    /**
     * Overload told apart from the first by parameter types: card, text, card, text instead of
     * card, card, text, text. The argument types at the call site decide which field each view
     * lands in.
     */
    public DeliveryAddressBinding(MaterialCardView rootCard, MaterialTextView addressTitle,
            MaterialCardView cardView, MaterialTextView addressText) {
        this.rootCard = rootCard;
        this.addressTitle = addressTitle;
        this.cardView = cardView;
        this.addressText = addressText;
    }
}

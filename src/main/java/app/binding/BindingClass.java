/*
 * Holds typed references to the views of one inflated layout, so callers reach each child without
 * looking it up again. The static bind method is the only way to get an instance: it first
 * confirms that every required child id exists under the given root, then builds the nested offer
 * card binding and passes all references to the private constructor. getRoot hands back the same
 * root view that bind received.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.sybelix.trading.R;

import databinding.BuyerOfferItemLayoutBinding;

/** Binding of fragment_buyer_request_matching: the seller's offer card, quantity and price inputs. */
public final class BindingClass implements ViewBinding {
    /**
     * This is the view passed to bind, cast to ConstraintLayout, so bind fails with a
     * ClassCastException for any other root type.
     */
    public final ConstraintLayout root;
    /**
     * Built by binding the buyer_offer_model child, so the card's own views are reached through
     * this nested object.
     */
    public final BuyerOfferItemLayoutBinding buyerOfferModel;
    public final TextInputEditText inputUnitMeasurement;
    public final TextInputEditText inputRequiredQuantity;
    public final TextInputEditText inputBuyingPrice;
    public final TextInputLayout errorRequiredQuantity;
    public final TextInputLayout errorBuyingPrice;
    public final MaterialTextView offerQuantityErrorTv;
    public final MaterialButton btnExecute;
    public final CircularProgressIndicator progressBar;

    /**
     * Private, so every instance comes from bind after each required view has been found.
     */
    private BindingClass(ConstraintLayout root, BuyerOfferItemLayoutBinding buyerOfferModel,
            TextInputEditText inputUnitMeasurement, TextInputEditText inputRequiredQuantity,
            TextInputEditText inputBuyingPrice, TextInputLayout errorRequiredQuantity,
            TextInputLayout errorBuyingPrice, MaterialTextView offerQuantityErrorTv,
            MaterialButton btnExecute, CircularProgressIndicator progressBar) {
        this.root = root;
        this.buyerOfferModel = buyerOfferModel;
        this.inputUnitMeasurement = inputUnitMeasurement;
        this.inputRequiredQuantity = inputRequiredQuantity;
        this.inputBuyingPrice = inputBuyingPrice;
        this.errorRequiredQuantity = errorRequiredQuantity;
        this.errorBuyingPrice = errorBuyingPrice;
        this.offerQuantityErrorTv = offerQuantityErrorTv;
        this.btnExecute = btnExecute;
        this.progressBar = progressBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Precondition: root must be a ConstraintLayout that contains every id in the list below.
     */
    public static BindingClass bind(View root) {
        int[] ids = {R.id.buyer_offer_model, R.id.input_unit_measurement, R.id.input_required_quantity,
                R.id.input_buying_price, R.id.error_required_quantity, R.id.error_buying_price,
                R.id.offer_quantity_error_tv, R.id.btn_execute, R.id.progressBar};
        // All ids are checked before any view is cast or stored. For example, a layout without
        // btn_execute throws here with that id's resource name, instead of leaving a null field.
        for (int id : ids) {
            if (ViewBindings.findChildViewById(root, id) == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
            }
        }
        // The lookups repeat those of the check loop, and each result is typed from the
        // constructor parameter it is passed to.
        return new BindingClass((ConstraintLayout) root,
                BuyerOfferItemLayoutBinding.bind(root.findViewById(R.id.buyer_offer_model)),
                root.findViewById(R.id.input_unit_measurement), root.findViewById(R.id.input_required_quantity),
                root.findViewById(R.id.input_buying_price), root.findViewById(R.id.error_required_quantity),
                root.findViewById(R.id.error_buying_price), root.findViewById(R.id.offer_quantity_error_tv),
                root.findViewById(R.id.btn_execute), root.findViewById(R.id.progressBar));
    }
}

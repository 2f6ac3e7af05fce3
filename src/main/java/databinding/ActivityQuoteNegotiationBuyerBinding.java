/*
 * Gives a buyer's quote-negotiation screen typed handles to its views, looked up once from a
 * CoordinatorLayout root. inflate reads the layout with no parent and passes the tree to bind,
 * which performs seventeen id lookups in the order the private constructor takes its parameters
 * and stores each result in a final field. The object holds nothing but these view references;
 * callers read and write view contents through the fields, and getRoot hands back the top view to
 * install as content.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.sybelix.listing.R;

/**
 * Binding of activity_quote_negotiation_buyer: the listing and quote being negotiated, the
 * container the negotiation form is built into, the additional note field, the submit button and
 * the progress indicator.
 */
public final class ActivityQuoteNegotiationBuyerBinding implements ViewBinding {

    /**
     * Kept private and reached only through getRoot, which narrows the return type to
     * CoordinatorLayout.
     */
    private final CoordinatorLayout root;
    public final Toolbar toolbar;
    public final NestedScrollView scroll;
    public final LinearLayout formContainer;
    public final MaterialButton btnSubmit;
    /**
     * Typed as the Material CircularProgressIndicator, so the view at progress_negotiation_buyer
     * must be that class or a subclass, or bind throws ClassCastException.
     */
    public final CircularProgressIndicator progressBar;
    public final TextView textPrice;
    public final TextView textMinimumOrder;
    public final TextView textName;
    public final TextView textSellerLocation;
    public final TextView textQuoteId;
    public final TextView textQuotePrice;
    public final TextView textQuoteQuantity;
    public final TextView textDeliveryDays;
    public final TextView textQuoteType;
    public final TextView textQuoteDate;
    public final TextView additionalNoteTv;
    public final TextInputEditText etAdditionalNote;

    /**
     * Parameters are positional and eleven of them share the TextView type, so the compiler will
     * not catch two of them swapped; keep this order matched to the argument list in bind.
     */
    private ActivityQuoteNegotiationBuyerBinding(CoordinatorLayout root, Toolbar toolbar, NestedScrollView scroll,
                                                 LinearLayout formContainer, MaterialButton btnSubmit,
                                                 CircularProgressIndicator progressBar, TextView textPrice, TextView textMinimumOrder, TextView textName, TextView textSellerLocation, TextView textQuoteId, TextView textQuotePrice, TextView textQuoteQuantity, TextView textDeliveryDays, TextView textQuoteType, TextView textQuoteDate, TextView additionalNoteTv, TextInputEditText etAdditionalNote) {
        this.root = root;
        this.toolbar = toolbar;
        this.scroll = scroll;
        this.formContainer = formContainer;
        this.btnSubmit = btnSubmit;
        this.progressBar = progressBar;
        this.textPrice = textPrice;
        this.textMinimumOrder = textMinimumOrder;
        this.textName = textName;
        this.textSellerLocation = textSellerLocation;
        this.textQuoteId = textQuoteId;
        this.textQuotePrice = textQuotePrice;
        this.textQuoteQuantity = textQuoteQuantity;
        this.textDeliveryDays = textDeliveryDays;
        this.textQuoteType = textQuoteType;
        this.textQuoteDate = textQuoteDate;
        this.additionalNoteTv = additionalNoteTv;
        this.etAdditionalNote = etAdditionalNote;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * With a null parent and attachToRoot false, the returned root carries no parent-generated
     * layout params until something attaches it.
     */
    public static ActivityQuoteNegotiationBuyerBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_quote_negotiation_buyer, null, false));
    }

    /**
     * Every id carries the _negotiation_buyer suffix; a missing id yields a null field rather than
     * an error, while a view of the wrong class or a root that is not a CoordinatorLayout throws
     * ClassCastException here.
     */
    public static ActivityQuoteNegotiationBuyerBinding bind(View root) {
        return new ActivityQuoteNegotiationBuyerBinding((CoordinatorLayout) root, root.findViewById(R.id.toolbar_negotiation_buyer),
                root.findViewById(R.id.scroll_negotiation_buyer), root.findViewById(R.id.form_container_negotiation_buyer),
                root.findViewById(R.id.btn_submit_negotiation_buyer), root.findViewById(R.id.progress_negotiation_buyer),
                root.findViewById(R.id.text_price_negotiation_buyer),
                root.findViewById(R.id.text_minimum_order_negotiation_buyer),
                root.findViewById(R.id.text_name_negotiation_buyer),
                root.findViewById(R.id.text_seller_location_negotiation_buyer),
                root.findViewById(R.id.text_quote_id_negotiation_buyer),
                root.findViewById(R.id.text_quote_price_negotiation_buyer),
                root.findViewById(R.id.text_quote_quantity_negotiation_buyer),
                root.findViewById(R.id.text_delivery_days_negotiation_buyer),
                root.findViewById(R.id.text_quote_type_negotiation_buyer),
                root.findViewById(R.id.text_quote_date_negotiation_buyer),
                root.findViewById(R.id.additional_note_tv_negotiation_buyer),
                root.findViewById(R.id.et_additional_note_negotiation_buyer));
    }
}

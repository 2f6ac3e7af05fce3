/*
 * Binds the buyer's EMD payment screen, either from a fresh inflation or from an existing root.
 * Both inflate overloads end in bind. bind looks up each required child in a fixed order and
 * builds the binding only when all ten are present. The constructor then stores them and fills two
 * extra fields with views it already holds. The root must be a LinearLayout, because bind casts it
 * without a check.
 */
package statusbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import com.sybelix.trading.R;

/**
 * View binding for {@code layout/activity_trade_status_emd_payment.xml}: the buyer's EMD payment
 * screen. The callers name the bank field both valueOne and emailInput, and the submit button both
 * btnDone and positiveButton; each pair holds one view.
 */
public final class TradeStatusEmdPaymentBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final Toolbar toolbar;
    @NonNull public final MaterialTextView amountText;
    @NonNull public final RadioGroup radioGroup;
    @NonNull public final LinearLayout formGroup;
    @NonNull public final TextInputLayout sectionLayout;
    /**
     * Same object as emailInput, since the constructor assigns both from bankInput; text set
     * through one name is read back through the other.
     */
    @NonNull public final TextInputEditText valueOne;
    @NonNull public final TextInputEditText emailInput;
    @NonNull public final TextInputLayout buttonRow;
    @NonNull public final TextInputEditText addressInput;
    /**
     * Same object as positiveButton, so a click listener set through either name replaces one set
     * through the other.
     */
    @NonNull public final MaterialButton btnDone;
    @NonNull public final MaterialButton positiveButton;
    @NonNull public final CircularProgressIndicator progressBar;

    /**
     * Takes eleven views but fills thirteen fields, because the two aliases are not parameters.
     */
    private TradeStatusEmdPaymentBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
            @NonNull MaterialTextView amountText, @NonNull RadioGroup radioGroup,
            @NonNull LinearLayout formGroup, @NonNull TextInputLayout sectionLayout,
            @NonNull TextInputEditText bankInput, @NonNull TextInputLayout buttonRow,
            @NonNull TextInputEditText addressInput, @NonNull MaterialButton btnDone,
            @NonNull CircularProgressIndicator progressBar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.amountText = amountText;
        this.radioGroup = radioGroup;
        this.formGroup = formGroup;
        this.sectionLayout = sectionLayout;
        this.valueOne = bankInput;
        this.emailInput = bankInput;
        this.buttonRow = buttonRow;
        this.addressInput = addressInput;
        this.btnDone = btnDone;
        this.positiveButton = btnDone;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TradeStatusEmdPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_ attributes are not turned into layout
        // parameters until the view is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TradeStatusEmdPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false so that the inflated view comes back rather
        // than the parent, and that view can be bound; attaching is then done by hand.
        View root = inflater.inflate(R.layout.activity_trade_status_emd_payment, parent, false);
        // A true attachToParent with a null parent fails here with NullPointerException, so
        // callers that pass true must also pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TradeStatusEmdPaymentBinding bind(@NonNull View root) {
        // id always holds the id of the lookup in progress, so a null result falls through the
        // nested ifs to the throw with that id. Example: if toolbar is found but amountText is
        // absent, id is R.id.amountText when the throw runs, and no later view is looked up.
        int id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(root, id);
        if (toolbar != null) {
            id = R.id.amountText;
            MaterialTextView amountText = ViewBindings.findChildViewById(root, id);
            if (amountText != null) {
                id = R.id.radioGroup;
                RadioGroup radioGroup = ViewBindings.findChildViewById(root, id);
                if (radioGroup != null) {
                    id = R.id.formGroup;
                    LinearLayout formGroup = ViewBindings.findChildViewById(root, id);
                    if (formGroup != null) {
                        id = R.id.sectionLayout;
                        TextInputLayout sectionLayout = ViewBindings.findChildViewById(root, id);
                        if (sectionLayout != null) {
                            id = R.id.valueOne;
                            // Looked up under valueOne but passed on as bankInput, which the
                            // constructor stores into both valueOne and emailInput.
                            TextInputEditText bankInput = ViewBindings.findChildViewById(root, id);
                            if (bankInput != null) {
                                id = R.id.buttonRow;
                                TextInputLayout buttonRow = ViewBindings.findChildViewById(root, id);
                                if (buttonRow != null) {
                                    id = R.id.addressInput;
                                    TextInputEditText addressInput = ViewBindings.findChildViewById(root, id);
                                    if (addressInput != null) {
                                        id = R.id.btnDone;
                                        MaterialButton btnDone = ViewBindings.findChildViewById(root, id);
                                        if (btnDone != null) {
                                            id = R.id.progressBar;
                                            CircularProgressIndicator progressBar = ViewBindings.findChildViewById(root, id);
                                            if (progressBar != null) {
                                                // The cast throws ClassCastException for any other
                                                // root type, even after every child was found.
                                                return new TradeStatusEmdPaymentBinding((LinearLayout) root, toolbar,
                                                        amountText, radioGroup, formGroup, sectionLayout, bankInput,
                                                        buttonRow, addressInput, btnDone, progressBar);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries that id's resource name.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
